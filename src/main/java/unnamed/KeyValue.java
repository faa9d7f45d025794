/*
 * Mutable pair of strings, with package-private fields and plain accessors.
 */
package unnamed;

public class KeyValue
{
	String key,value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
