/*
 * Holds one app entry as parsed by AppListLoadTask.showResults: a display name, an icon URL, a
 * link used as a store id, and a numeric id.
 */
package unnamed;

public class AppInfo 
{
	private String name,link;
	private String imageUrl;
	private int id;

	public String getLink() {
		return link;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
