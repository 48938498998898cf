/*
 * Pairs a string value with optional tag filter options and sets the inherited enabled flag. Only
 * the two-argument constructor sets enabled to true; the other two leave options null.
 */
package unnamed;

public class TaggedPayload extends ToggleState {
  private String value;
  private TagFilterAdapter.TagFilter options;
  
  public TaggedPayload() {
    super();
    
    enabled = false;
    value = "";
    options = null;
  }
  
  public TaggedPayload(String value) {
    super();
    
    enabled = false;
    this.value = value;
  }
  
  public TaggedPayload(String value, TagFilterAdapter.TagFilter options) {
    super();
    
    enabled = true;
    this.value = value;
    this.options = options;
  }
  
  public String getValue() { return value; }
  public TagFilterAdapter.TagFilter getOptions() { return options; }
}
