/*
 * Data model for one report in a live event: its media (pictures, thumbnails, video, audio,
 * cover), author and like info, comment list and review state.
 */
package mobile.xinhuamm.model.live;

import java.util.List;

public class ReportData {
    /**
     * Int codes 1, 2 and 4, the same values Live keeps as strings.
     */
    public static final int TYPE_PICTURE = 1;// 图片
    public static final int TYPE_AUDIO = 2;// 音频
    public static final int TYPE_VIDEO = 4;// 视频

    public long id;
    public long reportId;
    public long liveId;
    public int state;//1待审核，2通过，4审核失败，8驳回
    public int type;
    public String topic;
    public String content;
    public String pictures;
    public String picturesThumb;
    public String thumbnail;
    public String video;
    public String audio;
    public String cover;
    public String liker;
    public String reporter;
    public String head;
    public String gmtcreate;
    public String jjrbGmtGreate;//客户端创建时间

    public List<Comment> comments;//评论列表

    public long duration;
    public String artworkMaster;
}
