package mobile.xinhuamm.model;

public class SimpleNews {
    public long Id;
    public String Title;
    public String Cover;
}
