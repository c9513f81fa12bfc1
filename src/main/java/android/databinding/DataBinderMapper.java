/*
 * Resolves data-binding lookups for the app's layouts through three separate tables that share no
 * mutable state. getDataBinder turns a layout resource id into a binding by passing the view and
 * the binding component to the matching generated class's static bind method. getLayoutId turns a
 * view tag of the form "layout/<name>_0" into that same kind of layout id, so a caller holding
 * only a tag can pass its result on to getDataBinder; a 0 from the tag lookup then matches no case
 * and yields null. convertBrIdToString turns a variable id into its name by array position. No
 * call order is required because the instance holds no fields.
 */
package android.databinding;

/**
 * Links layout resource ids and layout tag strings to their generated binding classes in
 * com.dordenor.esf.databinding. It also turns binding variable ids into their names. Each lookup
 * reports a miss as null or 0 rather than throwing.
 */
class DataBinderMapper {
  /**
   * Being static, final and set from a constant expression, this is a compile-time constant, so
   * Java inlines the value 14 into any class that reads it when that class is compiled; changing
   * it here does not reach already-compiled readers until they are rebuilt.
   */
  final static int TARGET_MIN_SDK = 14;

  /**
   * Takes no arguments and sets nothing, so every instance behaves the same and one instance can
   * serve all callers from any thread.
   */
  public DataBinderMapper() {
  }

  /**
   * Chooses the binding class by layout id and delegates the work to that class's static
   * bind(view, bindingComponent), which binds the already-inflated view rather than inflating a
   * new one. bindingComponent is forwarded unchanged. For example, passing R.layout.activity_login
   * returns ActivityLoginBinding.bind(view, bindingComponent). Java requires every case label to
   * be a distinct compile-time constant, so two R.layout fields that shared a value would stop
   * this switch from compiling instead of silently shadowing each other.
   */
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
    switch(layoutId) {
        // Each case returns at once, so the order of the cases has no effect on the result. A
        // layout added here can be reached from a view tag only if getLayoutId also gets a case
        // for its "layout/<name>_0" tag.
        case com.dordenor.esf.R.layout.activity_add_consumer:
          return com.dordenor.esf.databinding.ActivityAddConsumerBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_add_follow:
          return com.dordenor.esf.databinding.ActivityAddFollowBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_chat:
          return com.dordenor.esf.databinding.ActivityChatBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_chat_cust_info:
          return com.dordenor.esf.databinding.ActivityChatCustInfoBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_choose_house:
          return com.dordenor.esf.databinding.ActivityChooseHouseBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_choose_stores:
          return com.dordenor.esf.databinding.ActivityChooseStoresBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_consumer_detail:
          return com.dordenor.esf.databinding.ActivityConsumerDetailBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_consumer_list:
          return com.dordenor.esf.databinding.ActivityConsumerListBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_contacts_add_consumer:
          return com.dordenor.esf.databinding.ActivityContactsAddConsumerBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_edit_consumer:
          return com.dordenor.esf.databinding.ActivityEditConsumerBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_feedback:
          return com.dordenor.esf.databinding.ActivityFeedbackBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_forget:
          return com.dordenor.esf.databinding.ActivityForgetBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_house_add:
          return com.dordenor.esf.databinding.ActivityHouseAddBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_house_detail:
          return com.dordenor.esf.databinding.ActivityHouseDetailBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_house_edit:
          return com.dordenor.esf.databinding.ActivityHouseEditBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_house_feedback:
          return com.dordenor.esf.databinding.ActivityHouseFeedbackBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_house_record_add:
          return com.dordenor.esf.databinding.ActivityHouseRecordAddBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_house_search:
          return com.dordenor.esf.databinding.ActivityHouseSearchBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_introduction:
          return com.dordenor.esf.databinding.ActivityIntroductionBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_login:
          return com.dordenor.esf.databinding.ActivityLoginBinding.bind(view, bindingComponent);
        // The main activity layout follows the same pattern as the rest: the id selects the class,
        // and all the binding logic lives in that class's bind method.
        case com.dordenor.esf.R.layout.activity_main:
          return com.dordenor.esf.databinding.ActivityMainBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_performance:
          return com.dordenor.esf.databinding.ActivityPerformanceBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_photo_graph:
          return com.dordenor.esf.databinding.ActivityPhotoGraphBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_reset:
          return com.dordenor.esf.databinding.ActivityResetBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_setting:
          return com.dordenor.esf.databinding.ActivitySettingBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_task_add:
          return com.dordenor.esf.databinding.ActivityTaskAddBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_task_detail:
          return com.dordenor.esf.databinding.ActivityTaskDetailBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_title_recyclerview:
          return com.dordenor.esf.databinding.ActivityTitleRecyclerviewBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_update_pass:
          return com.dordenor.esf.databinding.ActivityUpdatePassBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_user_info:
          return com.dordenor.esf.databinding.ActivityUserInfoBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_webview:
          return com.dordenor.esf.databinding.ActivityWebviewBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.activity_welcome:
          return com.dordenor.esf.databinding.ActivityWelcomeBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.base_pull_recyclerview:
          return com.dordenor.esf.databinding.BasePullRecyclerviewBinding.bind(view, bindingComponent);
        // Dialog, item, view-holder and include layouts go through the same bind call as
        // activities and fragments, so this mapper does not depend on what kind of screen or
        // container owns the view.
        case com.dordenor.esf.R.layout.dialog_choose_data:
          return com.dordenor.esf.databinding.DialogChooseDataBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.dialog_preview_image:
          return com.dordenor.esf.databinding.DialogPreviewImageBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.dialog_umeng_share:
          return com.dordenor.esf.databinding.DialogUmengShareBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.fragment_consumer_daikan:
          return com.dordenor.esf.databinding.FragmentConsumerDaikanBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.fragment_consumer_info:
          return com.dordenor.esf.databinding.FragmentConsumerInfoBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.fragment_home:
          return com.dordenor.esf.databinding.FragmentHomeBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.fragment_house_add_base:
          return com.dordenor.esf.databinding.FragmentHouseAddBaseBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.fragment_house_add_owner:
          return com.dordenor.esf.databinding.FragmentHouseAddOwnerBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.fragment_house_comment:
          return com.dordenor.esf.databinding.FragmentHouseCommentBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.fragment_house_detail:
          return com.dordenor.esf.databinding.FragmentHouseDetailBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.fragment_house_maintain:
          return com.dordenor.esf.databinding.FragmentHouseMaintainBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.fragment_house_prospect:
          return com.dordenor.esf.databinding.FragmentHouseProspectBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.fragment_house_prospect_edit:
          return com.dordenor.esf.databinding.FragmentHouseProspectEditBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.fragment_house_record:
          return com.dordenor.esf.databinding.FragmentHouseRecordBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.fragment_house_status:
          return com.dordenor.esf.databinding.FragmentHouseStatusBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.fragment_message:
          return com.dordenor.esf.databinding.FragmentMessageBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.fragment_mine:
          return com.dordenor.esf.databinding.FragmentMineBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.fragment_project_selector:
          return com.dordenor.esf.databinding.FragmentProjectSelectorBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.fragment_task:
          return com.dordenor.esf.databinding.FragmentTaskBinding.bind(view, bindingComponent);
        // The toolbar include has its own entry, so a view tagged with its layout can be bound on
        // its own as well as inside the layouts that include it.
        case com.dordenor.esf.R.layout.include_widget_toolbar:
          return com.dordenor.esf.databinding.IncludeWidgetToolbarBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.item_choose_house:
          return com.dordenor.esf.databinding.ItemChooseHouseBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.item_message:
          return com.dordenor.esf.databinding.ItemMessageBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.item_rob_cust:
          return com.dordenor.esf.databinding.ItemRobCustBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.item_secretary:
          return com.dordenor.esf.databinding.ItemSecretaryBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.select_pop:
          return com.dordenor.esf.databinding.SelectPopBinding.bind(view, bindingComponent);
        // The view-holder layouts from here down are bound the same way. A list adapter that looks
        // them up per row pays only for a switch and one static call.
        case com.dordenor.esf.R.layout.view_holder_consumer_follow:
          return com.dordenor.esf.databinding.ViewHolderConsumerFollowBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.view_holder_consumer_list:
          return com.dordenor.esf.databinding.ViewHolderConsumerListBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.view_holder_contacts:
          return com.dordenor.esf.databinding.ViewHolderContactsBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.view_holder_empty:
          return com.dordenor.esf.databinding.ViewHolderEmptyBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.view_holder_house:
          return com.dordenor.esf.databinding.ViewHolderHouseBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.view_holder_house_record:
          return com.dordenor.esf.databinding.ViewHolderHouseRecordBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.view_holder_project_selector:
          return com.dordenor.esf.databinding.ViewHolderProjectSelectorBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.view_holder_stores:
          return com.dordenor.esf.databinding.ViewHolderStoresBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.view_holder_task:
          return com.dordenor.esf.databinding.ViewHolderTaskBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.view_layout_tab_left_item:
          return com.dordenor.esf.databinding.ViewLayoutTabLeftItemBinding.bind(view, bindingComponent);
        case com.dordenor.esf.R.layout.view_layout_tab_top_item:
          return com.dordenor.esf.databinding.ViewLayoutTabTopItemBinding.bind(view, bindingComponent);
    }
    // Reached only when no case matches, for example an id from a layout that has no generated
    // binding or the 0 that getLayoutId returns on a miss. Callers must check for null rather than
    // expect an exception.
    return null;
  }

  /**
   * Returns null for every layout id and every view array, including a null or empty array. A
   * caller that binds a layout from several root views gets no binding from this mapper and must
   * handle null just as for an unknown id.
   */
  android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
    return null;
  }

  /**
   * Maps a layout tag back to its layout resource id, or returns 0 when the tag is null or
   * unknown. Trace for "layout/activity_main_0": its hashCode is 423753077, the matching case
   * confirms the exact string, and R.layout.activity_main is returned. A tag without the "_0"
   * suffix, such as "layout/activity_main", has a different string and returns 0.
   */
  int getLayoutId(String tag) {
    // The null check has to come before hashCode(), which would throw a NullPointerException on a
    // null tag.
    if (tag == null) {
      return 0;
    }
    // Switch on the tag's hash first, then confirm with an exact string match
    final int code = tag.hashCode();
    // Different strings can share a hash code, so a matching case alone proves nothing; the equals
    // check inside each case rejects any other tag that happens to have that code.
    switch(code) {
      // Each case body has one tag to confirm: a match returns its layout id, and a mismatch
      // breaks out of the switch to the final return 0 rather than falling into the next case.
      case 2134929276: {
        if(tag.equals("layout/fragment_consumer_daikan_0")) {
          return com.dordenor.esf.R.layout.fragment_consumer_daikan;
        }
        // Without this break a mismatched tag would fall through into the next case's equals test.
        // The answer would still be correct, but the extra check would serve no purpose.
        break;
      }
      case 2019986592: {
        if(tag.equals("layout/view_holder_empty_0")) {
          return com.dordenor.esf.R.layout.view_holder_empty;
        }
        break;
      }
      case 2003745613: {
        if(tag.equals("layout/activity_consumer_list_0")) {
          return com.dordenor.esf.R.layout.activity_consumer_list;
        }
        break;
      }
      case 1872381707: {
        if(tag.equals("layout/activity_add_follow_0")) {
          return com.dordenor.esf.R.layout.activity_add_follow;
        }
        break;
      }
      case 1834943778: {
        if(tag.equals("layout/view_holder_contacts_0")) {
          return com.dordenor.esf.R.layout.view_holder_contacts;
        }
        break;
      }
      case 1671232200: {
        if(tag.equals("layout/activity_house_add_0")) {
          return com.dordenor.esf.R.layout.activity_house_add;
        }
        break;
      }
      case 1664003217: {
        if(tag.equals("layout/activity_task_detail_0")) {
          return com.dordenor.esf.R.layout.activity_task_detail;
        }
        break;
      }
      case 1628060624: {
        if(tag.equals("layout/activity_add_consumer_0")) {
          return com.dordenor.esf.R.layout.activity_add_consumer;
        }
        break;
      }
      case 1588250429: {
        if(tag.equals("layout/fragment_house_add_owner_0")) {
          return com.dordenor.esf.R.layout.fragment_house_add_owner;
        }
        break;
      }
      case 1505665486: {
        if(tag.equals("layout/fragment_message_0")) {
          return com.dordenor.esf.R.layout.fragment_message;
        }
        break;
      }
      case 1454442595: {
        if(tag.equals("layout/dialog_preview_image_0")) {
          return com.dordenor.esf.R.layout.dialog_preview_image;
        }
        break;
      }
      case 1372085786: {
        if(tag.equals("layout/view_holder_consumer_list_0")) {
          return com.dordenor.esf.R.layout.view_holder_consumer_list;
        }
        break;
      }
      case 1223038783: {
        if(tag.equals("layout/activity_webview_0")) {
          return com.dordenor.esf.R.layout.activity_webview;
        }
        break;
      }
      case 1191070112: {
        if(tag.equals("layout/fragment_project_selector_0")) {
          return com.dordenor.esf.R.layout.fragment_project_selector;
        }
        break;
      }
      case 1152998080: {
        if(tag.equals("layout/activity_consumer_detail_0")) {
          return com.dordenor.esf.R.layout.activity_consumer_detail;
        }
        break;
      }
      case 1067252551: {
        if(tag.equals("layout/fragment_house_comment_0")) {
          return com.dordenor.esf.R.layout.fragment_house_comment;
        }
        break;
      }
      case 969949288: {
        if(tag.equals("layout/activity_welcome_0")) {
          return com.dordenor.esf.R.layout.activity_welcome;
        }
        break;
      }
      case 883741091: {
        if(tag.equals("layout/activity_task_add_0")) {
          return com.dordenor.esf.R.layout.activity_task_add;
        }
        break;
      }
      case 807440363: {
        if(tag.equals("layout/fragment_house_record_0")) {
          return com.dordenor.esf.R.layout.fragment_house_record;
        }
        break;
      }
      // The case values run from the largest hash down to the smallest, but since each case either
      // returns or breaks, moving a case would not change any result.
      case 622069223: {
        if(tag.equals("layout/activity_title_recyclerview_0")) {
          return com.dordenor.esf.R.layout.activity_title_recyclerview;
        }
        break;
      }
      case 602798894: {
        if(tag.equals("layout/activity_house_record_add_0")) {
          return com.dordenor.esf.R.layout.activity_house_record_add;
        }
        break;
      }
      case 517499989: {
        if(tag.equals("layout/activity_reset_0")) {
          return com.dordenor.esf.R.layout.activity_reset;
        }
        break;
      }
      case 449357235: {
        if(tag.equals("layout/view_holder_house_0")) {
          return com.dordenor.esf.R.layout.view_holder_house;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.dordenor.esf.R.layout.activity_main;
        }
        break;
      }
      case 407566494: {
        if(tag.equals("layout/fragment_consumer_info_0")) {
          return com.dordenor.esf.R.layout.fragment_consumer_info;
        }
        break;
      }
      case 383277893: {
        if(tag.equals("layout/activity_house_edit_0")) {
          return com.dordenor.esf.R.layout.activity_house_edit;
        }
        break;
      }
      case 238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
          return com.dordenor.esf.R.layout.activity_feedback;
        }
        break;
      }
      case 206501076: {
        if(tag.equals("layout/view_holder_task_0")) {
          return com.dordenor.esf.R.layout.view_holder_task;
        }
        break;
      }
      case 143693652: {
        if(tag.equals("layout/activity_chat_0")) {
          return com.dordenor.esf.R.layout.activity_chat;
        }
        break;
      }
      case 89563174: {
        if(tag.equals("layout/base_pull_recyclerview_0")) {
          return com.dordenor.esf.R.layout.base_pull_recyclerview;
        }
        break;
      }
      case 14842004: {
        if(tag.equals("layout/view_holder_project_selector_0")) {
          return com.dordenor.esf.R.layout.view_holder_project_selector;
        }
        break;
      }
      // String.hashCode wraps around on int overflow, so long tags often produce negative codes
      // like this one. These are ordinary case labels and need no special handling.
      case -33695994: {
        if(tag.equals("layout/activity_contacts_add_consumer_0")) {
          return com.dordenor.esf.R.layout.activity_contacts_add_consumer;
        }
        break;
      }
      case -126445371: {
        if(tag.equals("layout/item_rob_cust_0")) {
          return com.dordenor.esf.R.layout.item_rob_cust;
        }
        break;
      }
      case -135181274: {
        if(tag.equals("layout/fragment_house_prospect_0")) {
          return com.dordenor.esf.R.layout.fragment_house_prospect;
        }
        break;
      }
      // The login tag is checked the same way. Its negative code -237232145 comes from the same
      // wrapped arithmetic, so the sign of a code says nothing about the tag.
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.dordenor.esf.R.layout.activity_login;
        }
        break;
      }
      case -250990408: {
        if(tag.equals("layout/view_layout_tab_top_item_0")) {
          return com.dordenor.esf.R.layout.view_layout_tab_top_item;
        }
        break;
      }
      case -278166652: {
        if(tag.equals("layout/select_pop_0")) {
          return com.dordenor.esf.R.layout.select_pop;
        }
        break;
      }
      case -318362135: {
        if(tag.equals("layout/activity_forget_0")) {
          return com.dordenor.esf.R.layout.activity_forget;
        }
        break;
      }
      case -325383064: {
        if(tag.equals("layout/activity_user_info_0")) {
          return com.dordenor.esf.R.layout.activity_user_info;
        }
        break;
      }
      case -408500426: {
        if(tag.equals("layout/activity_performance_0")) {
          return com.dordenor.esf.R.layout.activity_performance;
        }
        break;
      }
      case -460932970: {
        if(tag.equals("layout/activity_introduction_0")) {
          return com.dordenor.esf.R.layout.activity_introduction;
        }
        break;
      }
      case -605258351: {
        if(tag.equals("layout/activity_edit_consumer_0")) {
          return com.dordenor.esf.R.layout.activity_edit_consumer;
        }
        break;
      }
      case -618208887: {
        if(tag.equals("layout/fragment_house_add_base_0")) {
          return com.dordenor.esf.R.layout.fragment_house_add_base;
        }
        break;
      }
      case -780730238: {
        if(tag.equals("layout/item_secretary_0")) {
          return com.dordenor.esf.R.layout.item_secretary;
        }
        break;
      }
      case -782168987: {
        if(tag.equals("layout/fragment_house_maintain_0")) {
          return com.dordenor.esf.R.layout.fragment_house_maintain;
        }
        break;
      }
      case -785188896: {
        if(tag.equals("layout/fragment_task_0")) {
          return com.dordenor.esf.R.layout.fragment_task;
        }
        break;
      }
      case -826648353: {
        if(tag.equals("layout/view_holder_house_record_0")) {
          return com.dordenor.esf.R.layout.view_holder_house_record;
        }
        break;
      }
      case -836786419: {
        if(tag.equals("layout/activity_update_pass_0")) {
          return com.dordenor.esf.R.layout.activity_update_pass;
        }
        break;
      }
      case -978359506: {
        if(tag.equals("layout/fragment_mine_0")) {
          return com.dordenor.esf.R.layout.fragment_mine;
        }
        break;
      }
      case -985187385: {
        if(tag.equals("layout/activity_photo_graph_0")) {
          return com.dordenor.esf.R.layout.activity_photo_graph;
        }
        break;
      }
      case -1024636499: {
        if(tag.equals("layout/view_holder_consumer_follow_0")) {
          return com.dordenor.esf.R.layout.view_holder_consumer_follow;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return com.dordenor.esf.R.layout.fragment_home;
        }
        break;
      }
      case -1288876991: {
        if(tag.equals("layout/view_holder_stores_0")) {
          return com.dordenor.esf.R.layout.view_holder_stores;
        }
        break;
      }
      case -1369600180: {
        if(tag.equals("layout/fragment_house_status_0")) {
          return com.dordenor.esf.R.layout.fragment_house_status;
        }
        break;
      }
      // Codes that lie close together, such as these neighbouring cases, are still separate
      // labels; only an exactly equal hashCode reaches a given case before the equals check.
      case -1370288367: {
        if(tag.equals("layout/dialog_choose_data_0")) {
          return com.dordenor.esf.R.layout.dialog_choose_data;
        }
        break;
      }
      case -1371748112: {
        if(tag.equals("layout/item_choose_house_0")) {
          return com.dordenor.esf.R.layout.item_choose_house;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return com.dordenor.esf.R.layout.activity_setting;
        }
        break;
      }
      case -1412695441: {
        if(tag.equals("layout/activity_chat_cust_info_0")) {
          return com.dordenor.esf.R.layout.activity_chat_cust_info;
        }
        break;
      }
      case -1476797179: {
        if(tag.equals("layout/fragment_house_prospect_edit_0")) {
          return com.dordenor.esf.R.layout.fragment_house_prospect_edit;
        }
        break;
      }
      case -1594706612: {
        if(tag.equals("layout/activity_house_detail_0")) {
          return com.dordenor.esf.R.layout.activity_house_detail;
        }
        break;
      }
      case -1643562005: {
        if(tag.equals("layout/fragment_house_detail_0")) {
          return com.dordenor.esf.R.layout.fragment_house_detail;
        }
        break;
      }
      case -1692648731: {
        if(tag.equals("layout/dialog_umeng_share_0")) {
          return com.dordenor.esf.R.layout.dialog_umeng_share;
        }
        break;
      }
      case -1731844576: {
        if(tag.equals("layout/activity_choose_stores_0")) {
          return com.dordenor.esf.R.layout.activity_choose_stores;
        }
        break;
      }
      case -1750791965: {
        if(tag.equals("layout/activity_house_search_0")) {
          return com.dordenor.esf.R.layout.activity_house_search;
        }
        break;
      }
      case -1777297934: {
        if(tag.equals("layout/view_layout_tab_left_item_0")) {
          return com.dordenor.esf.R.layout.view_layout_tab_left_item;
        }
        break;
      }
      case -1781689356: {
        if(tag.equals("layout/activity_choose_house_0")) {
          return com.dordenor.esf.R.layout.activity_choose_house;
        }
        break;
      }
      case -1817947904: {
        if(tag.equals("layout/activity_house_feedback_0")) {
          return com.dordenor.esf.R.layout.activity_house_feedback;
        }
        break;
      }
      case -1881166511: {
        if(tag.equals("layout/item_message_0")) {
          return com.dordenor.esf.R.layout.item_message;
        }
        break;
      }
      // The last case in descending order. An unmatched tag, whether its hash hits no case or it
      // fails an equals check, ends up at the return below.
      case -1926229459: {
        if(tag.equals("layout/include_widget_toolbar_0")) {
          return com.dordenor.esf.R.layout.include_widget_toolbar;
        }
        break;
      }
    }
    // 0 serves as the "no layout" result because Android never assigns 0 as a resource id, so it
    // cannot be confused with a real R.layout value.
    return 0;
  }

  /**
   * Treats the variable id as an index into InnerBrLookup.sKeys. With the 18 names below, id 0
   * gives "_all", id 7 gives "house", id 17 gives "taskDetail", and id 18 or -1 gives null.
   */
  String convertBrIdToString(int id) {
    // Checking both bounds turns any out-of-range id into null instead of letting the array access
    // throw ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Returns the shared array element itself, so the same String instance comes back for every
    // call with a given id.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The names sit in a nested holder class, which Java initializes the first time its static field
   * is read. The array is therefore built on the first convertBrIdToString call rather than when
   * DataBinderMapper loads.
   */
  private static class InnerBrLookup {
    /**
     * A name's position in this array is its variable id, so inserting or removing an entry shifts
     * every later name to a new id. Any change must keep the order in step with the ids the
     * binding classes use. The names are kept in alphabetical order after "_all" at index 0.
     */
    static String[] sKeys = new String[]{
      "_all",
      "agent",
      "chooseHouse",
      "consumer",
      "custInfo",
      "earning",
      "follow",
      "house",
      "houseDetail",
      "houseEntity",
      "houseRecord",
      "itemMes",
      "itemRob",
      "itemSecretay",
      "itemTask",
      "pulled",
      "stores",
      "taskDetail"};
  }
}
