/*
 * Shows the cards stored under the session key bindBank in a list backed by BankCardAdapter2.
 * initViews loads that list into bankCards, which the adapter reads, and wires the close and back
 * views to their listeners. back closes the progress dialog before the base class runs.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.page.BasePage;

import java.util.List;

/**
 * 我的银行卡
 */
public class BankCardListPage extends BasePage {

	private ListView bankListView;
	private View backView;

	List<CardBindInfo> bankCards;

	public BankCardListPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getLayout() {
		return ResLoader.getLayout(R.layout.activity_about);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		bankListView = (ListView) findViewById(R.id.restart_preview);
		View close2view = (ImageView) findViewById(R.id.launch_product_query);

		close2view.setOnClickListener(new CloseClickListener(this));

		bankListView.setDividerHeight(1);
		// Read once here, and only then is the adapter attached. A null entry makes the adapter
		// report zero rows.
		bankCards = (List<CardBindInfo>) session
				.get("bindBank");

		bankListView.setAdapter(new BankCardAdapter2(this));

		backView = findViewById(R.id.return_scan_result);

		backView.setOnClickListener(new BankCardListBackListener(this));
	}

	@Override
	public final void back() {
		// The progress dialog is closed before the base class handles the back action.
		ProgressDialog2.close();
		super.back();
	}

}
