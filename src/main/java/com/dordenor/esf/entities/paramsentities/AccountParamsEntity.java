/*
 * Holds a login's username, password and forget flag, which only the three-argument constructor
 * sets; the no-argument form leaves both strings empty and the flag false, and nothing else
 * changes the fields afterwards.
 */
package com.dordenor.esf.entities.paramsentities;

import com.dordenor.esf.entities.BaseEntity;

public class AccountParamsEntity extends BaseEntity {
    private String username = "";
    private String password = "";
    private boolean forget;

    public AccountParamsEntity() {
    }

    public AccountParamsEntity(String username, String password, boolean forget) {
        this.username = username;
        this.password = password;
        this.forget = forget;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public boolean isForget() {
        return forget;
    }
}
