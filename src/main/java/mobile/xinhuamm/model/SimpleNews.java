package mobile.xinhuamm.model;

public class SimpleNews {
    public long Id;
    public String Title;
    public String Cover;
    /**
     * The names are JSON keys; a flag missing from the answer reads as false.
     */
    public boolean IsPraise;
    public boolean IsHate;
    public boolean IsRead;
    /** The node shown beside this news in a two-a-row list; set by the app, not sent by the server. */
    public transient Object itemData;
}
