package unnamed;

import android.view.View;

public class AccountInfoLoadingClickListener implements View.OnClickListener {

	final AccountInfo accountInfo;

	AccountInfoLoadingClickListener(AccountInfo accountInfo) {
		this.accountInfo = accountInfo;
	}

	@Override
	public void onClick(View v) {
		accountInfo.refresh();
	}
}
