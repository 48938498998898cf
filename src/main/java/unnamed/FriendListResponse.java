/*
 * Carries a friend list together with the inherited enabled flag, which records whether a list was
 * supplied.
 */
package unnamed;

import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;

import java.util.ArrayList;

public class FriendListResponse extends ToggleState {
    private ArrayList<FriendModel> friends;
    public FriendListResponse() {
        // Here friends stays null, so getFriends returns null for objects built this way.
        enabled = false;
    }
    public FriendListResponse(ArrayList<FriendModel> friends) {
        this.friends = friends;
        enabled = true;
    }
    public ArrayList<FriendModel> getFriends() {return friends;}
}
