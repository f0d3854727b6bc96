package mobile.xinhuamm.model;

/**
 * A channel or a focus, recommend or advert item.
 */
public class CarouselNews {
    /**
     * Field names are the JSON keys Gson maps by name; renaming one drops its value.
     */
    public long Id;
    public String Title;
    public String Cover;
    public String CompanyName;
    public String CompanyIcon;
}
