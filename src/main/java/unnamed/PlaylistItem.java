/*
 * Value object for one playlist or grid entry: a display name, a count, an image URL, an item URL
 * and a subtitle. PlaylistAdapter and ImageGridAdapter read it. The subtitle can be set but has no
 * getter here.
 */
package unnamed;

public class PlaylistItem
{
    private String  name;
    private int count;
    private String  imageUrl;
    private String  url;
    private String subtitle;
    /**
     * Package-private and 0 after either constructor; no method in this class changes it.
     */
    int selected=0;

    public PlaylistItem()
    {

    }

    public PlaylistItem(String name, int count, String imageUrl,String url,String subtitle)
    {
        this.name = name;
        this.count = count;
        this.imageUrl = imageUrl;
        this.url=url;
        this.subtitle=subtitle;
        selected=0;
    }

    public String getName()
    {
        return name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getCount() {
        return count;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
