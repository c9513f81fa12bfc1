// Stand-in for the Umeng social SDK (not served by any registry here): the entity handed to a share listener; it carries nothing.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
