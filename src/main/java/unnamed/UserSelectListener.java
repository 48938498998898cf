/*
 * Receives a chosen user as both a UserModel and an OrganizationUserModel.
 */
package unnamed;

import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;

public interface UserSelectListener {
    void onUserSelected(UserModel userModel, OrganizationUserModel organizationUserModel);
}
