/*
 * Holds one friend's id, name, photo URL and status message as mutable fields, and supplies the
 * name as its Labeled label.
 */
package unnamed;

public class FriendItem implements Labeled {
    private long id;
    private String name;
    private String photoUrl;
    private String statusMessage;

    public FriendItem(long id, String name, String photoUrl, String statusMessage){
        this.id = id;
        this.name = name;
        this.photoUrl = photoUrl;
        this.statusMessage = statusMessage;
    }
    public void setName(String name){
        this.name = name;
    }

    public String getName() {
        return name;
    }
    public long getId(){
        return id;
    }
    public void setId(long id){
        this.id = id;
    }
    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Returns the current name, so a later setName also changes the label.
     */
    @Override
    public String getLabel() {
        return name;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
