package unnamed;

import android.view.View;

public class AccountInfo$6 implements View.OnClickListener {

	final AccountInfo this$0;

	AccountInfo$6(AccountInfo this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onClick(View v) {
		this$0.refresh();
	}
}
