/*
 * Maps data-binding layout resource ids and layout tag strings to the generated binding classes
 * for the app's list-item, menu and grid-item layouts. getLayoutId turns a tag of the form
 * "layout/<name>_0" into that layout's R.layout id. getDataBinder turns such an id, plus an
 * inflated view, into a ViewDataBinding by calling the matching binding class's static bind.
 * convertBrIdToString turns a small integer index into a field name through a fixed table. The two
 * layout lookups list the same layouts in the same order, so an id from getLayoutId is a case in
 * getDataBinder, while the 0 returned for an unknown tag reaches getDataBinder's null return.
 * Nothing here holds mutable instance state; the only shared data is the static array in the
 * nested lookup class.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in android.databinding can reach it; every method derives its
 * answer from its arguments and static data alone, so any two instances answer every call
 * identically.
 */
class DataBinderMapper {
  /**
   * A static final int initialised with a literal is a compile-time constant, so Java copies its
   * value into any class that reads it; changing it means recompiling those readers as well.
   */
  final static int TARGET_MIN_SDK = 15;

  /**
   * The constructor does no setup, so a mapper is ready as soon as it is created and nothing has
   * to be called before the lookup methods.
   */
  public DataBinderMapper() {
  }

  /**
   * Chooses the binding class from layoutId alone; view and bindingComponent are handed unchanged
   * to that class's static bind, and whatever bind returns is returned here. A layoutId with no
   * case gives null.
   */
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be constant expressions, so this switch compiles only while the R.layout
    // fields are final constants; two fields with the same value would be rejected as duplicate
    // labels at compile time.
    switch(layoutId) {
                // Worked trace: a layoutId equal to R.layout.content_item_layout selects this
                // case, and the result of ContentItemLayoutBinding.bind(view, bindingComponent)
                // goes straight back to the caller; no later case is examined because the case
                // returns at once.
                case com.ixsafen.dznews.R.layout.content_item_layout:
                    return com.ixsafen.dznews.databinding.ContentItemLayoutBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.item_grid_live_operation:
                    return com.ixsafen.dznews.databinding.ItemGridLiveOperationBinding.bind(view, bindingComponent);
                // This layout id is in the app's R class, but its binding class is in the
                // com.dravator.xinhuasdk.databinding package, so it must stay bound through that
                // package's class.
                case com.ixsafen.dznews.R.layout.item_list_cam:
                    return com.dravator.xinhuasdk.databinding.ItemListCamBinding.bind(view, bindingComponent);
                // Like item_list_cam, this layout's binding class is in the
                // com.dravator.xinhuasdk.databinding package.
                case com.ixsafen.dznews.R.layout.item_list_folder:
                    return com.dravator.xinhuasdk.databinding.ItemListFolderBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.item_list_history_more:
                    return com.ixsafen.dznews.databinding.ItemListHistoryMoreBinding.bind(view, bindingComponent);
                // Like item_list_cam, this layout's binding class is in the
                // com.dravator.xinhuasdk.databinding package.
                case com.ixsafen.dznews.R.layout.item_list_image:
                    return com.dravator.xinhuasdk.databinding.ItemListImageBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.item_list_live:
                    return com.ixsafen.dznews.databinding.ItemListLiveBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.item_list_report_img_four:
                    return com.ixsafen.dznews.databinding.ItemListReportImgFourBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.item_list_report_img_one:
                    return com.ixsafen.dznews.databinding.ItemListReportImgOneBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.item_list_report_img_three:
                    return com.ixsafen.dznews.databinding.ItemListReportImgThreeBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.item_list_report_video:
                    return com.ixsafen.dznews.databinding.ItemListReportVideoBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.jiemu_menu_item:
                    return com.ixsafen.dznews.databinding.JiemuMenuItemBinding.bind(view, bindingComponent);
                // The jjrb_ layouts mirror the item_list_report_ layouts above, but they have
                // their own ids and binding classes, so each needs its own case; a jjrb_ id with
                // no case would give null rather than reuse the similar item_list_report_ binding.
                case com.ixsafen.dznews.R.layout.jjrb_item_list_report_img_four:
                    return com.ixsafen.dznews.databinding.JjrbItemListReportImgFourBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.jjrb_item_list_report_img_one:
                    return com.ixsafen.dznews.databinding.JjrbItemListReportImgOneBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.jjrb_item_list_report_img_three:
                    return com.ixsafen.dznews.databinding.JjrbItemListReportImgThreeBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.jjrb_item_list_report_video:
                    return com.ixsafen.dznews.databinding.JjrbItemListReportVideoBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.learn_item_layout:
                    return com.ixsafen.dznews.databinding.LearnItemLayoutBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.list_item_area_search:
                    return com.ixsafen.dznews.databinding.ListItemAreaSearchBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.list_item_comment_layout:
                    return com.ixsafen.dznews.databinding.ListItemCommentLayoutBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.list_item_menu:
                    return com.ixsafen.dznews.databinding.ListItemMenuBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.list_item_message_layout:
                    return com.ixsafen.dznews.databinding.ListItemMessageLayoutBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.list_item_message_reply_layout:
                    return com.ixsafen.dznews.databinding.ListItemMessageReplyLayoutBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.list_item_news_collection:
                    return com.ixsafen.dznews.databinding.ListItemNewsCollectionBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.list_item_quiz:
                    return com.ixsafen.dznews.databinding.ListItemQuizBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.list_item_quiz_commit:
                    return com.ixsafen.dznews.databinding.ListItemQuizCommitBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.list_item_wenzheng:
                    return com.ixsafen.dznews.databinding.ListItemWenzhengBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.list_item_wenzheng_second:
                    return com.ixsafen.dznews.databinding.ListItemWenzhengSecondBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.list_item_wenzheng_third:
                    return com.ixsafen.dznews.databinding.ListItemWenzhengThirdBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.list_itme_jiemu:
                    return com.ixsafen.dznews.databinding.ListItmeJiemuBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.my_comment_list_item_layout:
                    return com.ixsafen.dznews.databinding.MyCommentListItemLayoutBinding.bind(view, bindingComponent);
                // Adding a layout means adding a case here for its id and a matching tag case in
                // getLayoutId; adding only one of the two leaves that layout unresolvable by one
                // of the lookups.
                case com.ixsafen.dznews.R.layout.t_listitem_basenews_detail:
                    return com.ixsafen.dznews.databinding.TListitemBasenewsDetailBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_basenews_dragon:
                    return com.ixsafen.dznews.databinding.TListitemBasenewsDragonBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_basenews_horse:
                    return com.ixsafen.dznews.databinding.TListitemBasenewsHorseBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_basenews_ox:
                    return com.ixsafen.dznews.databinding.TListitemBasenewsOxBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_basenews_rabbit:
                    return com.ixsafen.dznews.databinding.TListitemBasenewsRabbitBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_basenews_rat:
                    return com.ixsafen.dznews.databinding.TListitemBasenewsRatBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_basenews_snake:
                    return com.ixsafen.dznews.databinding.TListitemBasenewsSnakeBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_block_recommend:
                    return com.ixsafen.dznews.databinding.TListitemBlockRecommendBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_block_title:
                    return com.ixsafen.dznews.databinding.TListitemBlockTitleBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_double:
                    return com.ixsafen.dznews.databinding.TListitemDoubleBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_imagenews_ox:
                    return com.ixsafen.dznews.databinding.TListitemImagenewsOxBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_imagenews_rat:
                    return com.ixsafen.dznews.databinding.TListitemImagenewsRatBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_imagenews_tiget:
                    return com.ixsafen.dznews.databinding.TListitemImagenewsTigetBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_newslive_rat:
                    return com.ixsafen.dznews.databinding.TListitemNewsliveRatBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_poke_item:
                    return com.ixsafen.dznews.databinding.TListitemPokeItemBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_textnews_ox:
                    return com.ixsafen.dznews.databinding.TListitemTextnewsOxBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_textnews_rat:
                    return com.ixsafen.dznews.databinding.TListitemTextnewsRatBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_topic_loadmore:
                    return com.ixsafen.dznews.databinding.TListitemTopicLoadmoreBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_video_single:
                    return com.ixsafen.dznews.databinding.TListitemVideoSingleBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_videodetail_item:
                    return com.ixsafen.dznews.databinding.TListitemVideodetailItemBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_videodouble:
                    return com.ixsafen.dznews.databinding.TListitemVideodoubleBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_videonews_ox:
                    return com.ixsafen.dznews.databinding.TListitemVideonewsOxBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_videonews_rat:
                    return com.ixsafen.dznews.databinding.TListitemVideonewsRatBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_weixin_title:
                    return com.ixsafen.dznews.databinding.TListitemWeixinTitleBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.t_listitem_wenzheng:
                    return com.ixsafen.dznews.databinding.TListitemWenzhengBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.tab_editor_item_for_ninegrid_layout:
                    return com.ixsafen.dznews.databinding.TabEditorItemForNinegridLayoutBinding.bind(view, bindingComponent);
                case com.ixsafen.dznews.R.layout.tab_editor_item_layout:
                    // Every case ends in return, so control never falls from one case into the
                    // next and no break statements are needed.
                    return com.ixsafen.dznews.databinding.TabEditorItemLayoutBinding.bind(view, bindingComponent);
        }
    // Reached for any layoutId without a case, including 0, which getLayoutId returns for an
    // unknown tag; the caller gets null instead of an exception and must check for it.
    return null;
  }

  /**
   * This multi-view overload ignores all three arguments and returns null for every input, so no
   * layout listed above is bound from an array of root views through this mapper.
   */
  ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    return null;
  }

  /**
   * Resolves a view tag to its layout id. The tag's hash picks a single candidate case, and a full
   * string comparison then confirms it; anything unmatched returns 0.
   */
  int getLayoutId(String tag) {
    // Needed because tag.hashCode() below would throw NullPointerException on null; a null tag is
    // reported as "no layout" with 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The hash is computed once and used only to narrow the search to one case label; it never
    // decides the result alone, since different strings can share a hash.
    final int code = tag.hashCode();
    // For a tag to be found, the label of its case has to equal the hashCode of the exact string
    // that case compares; otherwise the switch never reaches that comparison and the tag falls
    // through to 0.
    switch(code) {
            case -796474980: {
                // The equals check is what makes the match exact: a different string that happens
                // to share this hash fails here, breaks out, and gets 0 instead of the wrong
                // layout.
                if(tag.equals("layout/content_item_layout_0")) {
                    return com.ixsafen.dznews.R.layout.content_item_layout;
                }
                // Breaking ends the search for this hash value, and the method's final return then
                // reports the tag as unknown with 0.
                break;
            }
            // Only the exact text matches: "layout/item_grid_live_operation_1", or the name
            // without the "layout/" prefix, hashes differently or fails equals, and returns 0.
            case 1666156087: {
                if(tag.equals("layout/item_grid_live_operation_0")) {
                    return com.ixsafen.dznews.R.layout.item_grid_live_operation;
                }
                break;
            }
            // This tag resolves to the app's R.layout.item_list_cam id; getDataBinder then pairs
            // that id with the xinhuasdk binding class, so both halves of the lookup have to stay
            // in step for this layout.
            case -98509658: {
                if(tag.equals("layout/item_list_cam_0")) {
                    return com.ixsafen.dznews.R.layout.item_list_cam;
                }
                break;
            }
            case -787265031: {
                if(tag.equals("layout/item_list_folder_0")) {
                    return com.ixsafen.dznews.R.layout.item_list_folder;
                }
                break;
            }
            case -791942741: {
                if(tag.equals("layout/item_list_history_more_0")) {
                    return com.ixsafen.dznews.R.layout.item_list_history_more;
                }
                break;
            }
            case 1184313778: {
                if(tag.equals("layout/item_list_image_0")) {
                    return com.ixsafen.dznews.R.layout.item_list_image;
                }
                break;
            }
            case 1506493815: {
                if(tag.equals("layout/item_list_live_0")) {
                    return com.ixsafen.dznews.R.layout.item_list_live;
                }
                break;
            }
            case 673805092: {
                if(tag.equals("layout/item_list_report_img_four_0")) {
                    return com.ixsafen.dznews.R.layout.item_list_report_img_four;
                }
                break;
            }
            case 1554022186: {
                if(tag.equals("layout/item_list_report_img_one_0")) {
                    return com.ixsafen.dznews.R.layout.item_list_report_img_one;
                }
                break;
            }
            case -1250283614: {
                if(tag.equals("layout/item_list_report_img_three_0")) {
                    return com.ixsafen.dznews.R.layout.item_list_report_img_three;
                }
                break;
            }
            case 463408955: {
                if(tag.equals("layout/item_list_report_video_0")) {
                    return com.ixsafen.dznews.R.layout.item_list_report_video;
                }
                break;
            }
            case 1438698926: {
                if(tag.equals("layout/jiemu_menu_item_0")) {
                    return com.ixsafen.dznews.R.layout.jiemu_menu_item;
                }
                break;
            }
            // The jjrb_ tags differ from the item_list_report_ tags only by a prefix, but the
            // whole string is hashed and compared, so each tag resolves only to its own layout id.
            case -1229703553: {
                if(tag.equals("layout/jjrb_item_list_report_img_four_0")) {
                    return com.ixsafen.dznews.R.layout.jjrb_item_list_report_img_four;
                }
                break;
            }
            case -1001233297: {
                if(tag.equals("layout/jjrb_item_list_report_img_one_0")) {
                    return com.ixsafen.dznews.R.layout.jjrb_item_list_report_img_one;
                }
                break;
            }
            case -129509465: {
                if(tag.equals("layout/jjrb_item_list_report_img_three_0")) {
                    return com.ixsafen.dznews.R.layout.jjrb_item_list_report_img_three;
                }
                break;
            }
            case 849576384: {
                if(tag.equals("layout/jjrb_item_list_report_video_0")) {
                    return com.ixsafen.dznews.R.layout.jjrb_item_list_report_video;
                }
                break;
            }
            case 1776244455: {
                if(tag.equals("layout/learn_item_layout_0")) {
                    return com.ixsafen.dznews.R.layout.learn_item_layout;
                }
                break;
            }
            case -1646459909: {
                if(tag.equals("layout/list_item_area_search_0")) {
                    return com.ixsafen.dznews.R.layout.list_item_area_search;
                }
                break;
            }
            case 1608443659: {
                if(tag.equals("layout/list_item_comment_layout_0")) {
                    return com.ixsafen.dznews.R.layout.list_item_comment_layout;
                }
                break;
            }
            case -791278048: {
                if(tag.equals("layout/list_item_menu_0")) {
                    return com.ixsafen.dznews.R.layout.list_item_menu;
                }
                break;
            }
            case 233779811: {
                if(tag.equals("layout/list_item_message_layout_0")) {
                    return com.ixsafen.dznews.R.layout.list_item_message_layout;
                }
                break;
            }
            // "layout/list_item_message_reply_layout_0" and "layout/list_item_message_layout_0"
            // share a prefix, yet neither can match the other's case, because equals compares the
            // whole string.
            case -277655016: {
                if(tag.equals("layout/list_item_message_reply_layout_0")) {
                    return com.ixsafen.dznews.R.layout.list_item_message_reply_layout;
                }
                break;
            }
            case -1065062933: {
                if(tag.equals("layout/list_item_news_collection_0")) {
                    return com.ixsafen.dznews.R.layout.list_item_news_collection;
                }
                break;
            }
            case -662129258: {
                if(tag.equals("layout/list_item_quiz_0")) {
                    return com.ixsafen.dznews.R.layout.list_item_quiz;
                }
                break;
            }
            case 1929596674: {
                if(tag.equals("layout/list_item_quiz_commit_0")) {
                    return com.ixsafen.dznews.R.layout.list_item_quiz_commit;
                }
                break;
            }
            case -491152367: {
                if(tag.equals("layout/list_item_wenzheng_0")) {
                    return com.ixsafen.dznews.R.layout.list_item_wenzheng;
                }
                break;
            }
            case 645298212: {
                if(tag.equals("layout/list_item_wenzheng_second_0")) {
                    return com.ixsafen.dznews.R.layout.list_item_wenzheng_second;
                }
                break;
            }
            case -939834759: {
                if(tag.equals("layout/list_item_wenzheng_third_0")) {
                    return com.ixsafen.dznews.R.layout.list_item_wenzheng_third;
                }
                break;
            }
            // The tag has to match the layout name exactly as it is spelled, "list_itme_jiemu"
            // included; a tag spelled any other way returns 0.
            case -1313711745: {
                if(tag.equals("layout/list_itme_jiemu_0")) {
                    return com.ixsafen.dznews.R.layout.list_itme_jiemu;
                }
                break;
            }
            case 1475261012: {
                if(tag.equals("layout/my_comment_list_item_layout_0")) {
                    return com.ixsafen.dznews.R.layout.my_comment_list_item_layout;
                }
                break;
            }
            case 361400287: {
                if(tag.equals("layout/t_listitem_basenews_detail_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_basenews_detail;
                }
                break;
            }
            case -1524185823: {
                if(tag.equals("layout/t_listitem_basenews_dragon_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_basenews_dragon;
                }
                break;
            }
            case 382965905: {
                if(tag.equals("layout/t_listitem_basenews_horse_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_basenews_horse;
                }
                break;
            }
            case 46796279: {
                if(tag.equals("layout/t_listitem_basenews_ox_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_basenews_ox;
                }
                break;
            }
            case -778499736: {
                if(tag.equals("layout/t_listitem_basenews_rabbit_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_basenews_rabbit;
                }
                break;
            }
            case 1452791705: {
                if(tag.equals("layout/t_listitem_basenews_rat_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_basenews_rat;
                }
                break;
            }
            case 1511004468: {
                if(tag.equals("layout/t_listitem_basenews_snake_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_basenews_snake;
                }
                break;
            }
            case -1062186979: {
                if(tag.equals("layout/t_listitem_block_recommend_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_block_recommend;
                }
                break;
            }
            case 1083523769: {
                if(tag.equals("layout/t_listitem_block_title_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_block_title;
                }
                break;
            }
            case -1418959456: {
                if(tag.equals("layout/t_listitem_double_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_double;
                }
                break;
            }
            case -1748321751: {
                if(tag.equals("layout/t_listitem_imagenews_ox_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_imagenews_ox;
                }
                break;
            }
            case 1638707623: {
                if(tag.equals("layout/t_listitem_imagenews_rat_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_imagenews_rat;
                }
                break;
            }
            case 537309955: {
                if(tag.equals("layout/t_listitem_imagenews_tiget_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_imagenews_tiget;
                }
                break;
            }
            case 106442868: {
                if(tag.equals("layout/t_listitem_newslive_rat_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_newslive_rat;
                }
                break;
            }
            case 2069484108: {
                if(tag.equals("layout/t_listitem_poke_item_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_poke_item;
                }
                break;
            }
            case 529282843: {
                if(tag.equals("layout/t_listitem_textnews_ox_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_textnews_ox;
                }
                break;
            }
            case -769993995: {
                if(tag.equals("layout/t_listitem_textnews_rat_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_textnews_rat;
                }
                break;
            }
            case 1206180762: {
                if(tag.equals("layout/t_listitem_topic_loadmore_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_topic_loadmore;
                }
                break;
            }
            case -540449509: {
                if(tag.equals("layout/t_listitem_video_single_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_video_single;
                }
                break;
            }
            case -1625415179: {
                if(tag.equals("layout/t_listitem_videodetail_item_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_videodetail_item;
                }
                break;
            }
            case -1309606625: {
                if(tag.equals("layout/t_listitem_videodouble_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_videodouble;
                }
                break;
            }
            case -835988727: {
                if(tag.equals("layout/t_listitem_videonews_ox_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_videonews_ox;
                }
                break;
            }
            case -143739705: {
                if(tag.equals("layout/t_listitem_videonews_rat_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_videonews_rat;
                }
                break;
            }
            case 1372745482: {
                if(tag.equals("layout/t_listitem_weixin_title_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_weixin_title;
                }
                break;
            }
            case -263050721: {
                if(tag.equals("layout/t_listitem_wenzheng_0")) {
                    return com.ixsafen.dznews.R.layout.t_listitem_wenzheng;
                }
                break;
            }
            case -1842049949: {
                if(tag.equals("layout/tab_editor_item_for_ninegrid_layout_0")) {
                    return com.ixsafen.dznews.R.layout.tab_editor_item_for_ninegrid_layout;
                }
                break;
            }
            // The last case in the switch; a tag not matched by this or any earlier case leaves
            // the switch and gets the 0 below.
            case 528635492: {
                if(tag.equals("layout/tab_editor_item_layout_0")) {
                    return com.ixsafen.dznews.R.layout.tab_editor_item_layout;
                }
                break;
            }
    }
    // Android never assigns 0 as a resource id, so 0 works as an unambiguous "not found" value for
    // callers. It also matches no case label in getDataBinder, so passing it on gives null there.
    return 0;
  }

  /**
   * Returns the name at position id in InnerBrLookup.sKeys, so an id's meaning depends entirely on
   * where its name sits in that array.
   */
  String convertBrIdToString(int id) {
    // sKeys has five entries, so only ids 0 through 4 are valid; -1 or 5 returns null here instead
    // of throwing ArrayIndexOutOfBoundsException from the array access below.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Worked trace: id 0 returns "_all", id 3 returns "news", and id 4 returns "node"; reordering
    // the array would change which name every affected id returns.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * A nested static holder: Java initialises it, and so builds the array, only when sKeys is first
   * accessed, so a mapper that never converts ids never creates the table.
   */
  private static class InnerBrLookup {
    /**
     * Entries are in index order, with "_all" at 0 and the remaining names in alphabetical order
     * after it; inserting a name anywhere but the end shifts the index of every name after it.
     */
    static String[] sKeys = new String[]{
            "_all"
            ,"data"
            ,"list"
            ,"news"
            ,"node"};
  }
}
