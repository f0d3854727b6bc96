/*
 * Data model for one live event as the service returns it: topic, cover, stream URLs at three
 * qualities, state codes, approval settings, permission flags and display strings.
 */
package mobile.xinhuamm.model.live;

public class Live {
    /**
     * Type codes are strings here, while ReportData keeps the same values as ints.
     */
    public static final String TYPE_PICTURE = "1";// 图片
    public static final String TYPE_AUDIO = "2";// 音频
    public static final String TYPE_VIDEO = "4";// 视频

    public String appShortUrl;
    public long id;
    public String topic;// 直播活动主题
    public String remark;
    public String cover;
    public int state;//4审核失败，8已预告，16直播中，32直播结束，64直播已删除
    public String stateString;
    public String playStreamUrl;
    public String playStreamUrlHd;
    public String playStreamUrlSd;
    public String endTime;
    public int commentApproveType;//评论是否需要审批
    public int reportApproveType;//报道是否需要审批
    /**
     * Holds one of the PLAYER_STATE values.
     */
    public int playStreamState;// 当前的播放状态
    /**
     * Push states are powers of two from 1 to 64. UNSTART_PUSH and REVIEW_VIDEO are declared after
     * the others but take 4 and 64.
     */
    public static final int PLAYER_STATE_START_PUSH = 1;       //开始推流
    public static final int PLAYER_STATE_CONTINUE_PUSH = 2;       //重新推流
    public static final int PLAYER_STATE_PUSH_PAUSE = 8;       //推流已暂停
    public static final int PLAYER_STATE_TRANSCODING = 16;       //转码中
    public static final int PLAYER_STATE_LIVING = 32;          //直播中
    public static final int PLAYER_STATE_UNSTART_PUSH = 4;
    public static final int PLAYER_STATE_REVIEW_VIDEO = 64;

    /**
     * Event state codes for the state field. They reuse 4 through 64 with meanings separate from
     * the push states, so compare state against these and playStreamState against the PLAYER_STATE
     * values.
     */
    public static final int HERALD = 8;//已预告 等待审核通过
    public static final int AUDIT_FAILURE = 4;//审核失败
    public static final int LIVE = 16;//直播中
    public static final int OVER = 32;//直播结束
    public static final int LIVE_DELETE = 64;//直播已删除


    /**
     * Approval codes 1 and 2, kept apart from both state sets above.
     */
    public static final int UN_APPROVE = 1;//未审核
    public static final int PASS_APPROVE = 2;//通过审核

    public String gmtCreate;   //创建时间
    public String type;
    public String userPortrait;
    public String numOfPartakeString;
    public String showState;
    public String numofpartake;//参与人数
    public int showPlayView;//是否显示播放界面
    public String starttime;
    public boolean allowEdit;
    public boolean allowDelete;
    public boolean allowClose;
    public boolean hasPassword;

    public String liveStreamUrl;
    public String city;
    public boolean allowShare;
    public String NotThroughReason;

    public String jjrbGmtGreate;//客户端创建时间
}
