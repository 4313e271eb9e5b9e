/*
 * Page that lists supported bank cards under two tabs, debit and credit. initViews first reads a
 * list cached in dataStore under "supportedBankList"; without one it sends querySupportBank, and
 * onResult parses the reply. Either path splits entries into debitBanks and creditBanks, then
 * calls refreshList, which starts the adapter on debit cards. The banks list doubles as the
 * adapter's backing list, so tab clicks clear and refill it. onClose writes both groups back to
 * dataStore and flags the page, so the next reload rebuilds it.
 */
package com.dorrafen.bankcard;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.page.BasePage;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.util.SdkClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class BankListView extends BasePage {

    /**
     * Set by onClose; reload rebuilds layout and views only while this is true, and clears it
     * first.
     */
    private boolean needsReload = false;

    private ListView bankList;

    /**
     * Once passed to BankCardAdapter, in-place edits to this list change what the ListView shows.
     */
    private List<CardBinInfo> banks;// 支持的银行卡列表
    private List<CardBinInfo> debitBanks;// 支持的储蓄卡
    private List<CardBinInfo> creditBanks;// 支持的信用卡

    private TextView totalText;
    private TextView goodsNameText;

    private BankCardAdapter adapter;
    private View debitTab;
    private View creditTab;

    /**
     * Tab state used by onClick; a click on the tab already selected does nothing. Starts on
     * debit, matching the styling set in initViews.
     */
    private boolean showingDebit = true;
    private boolean showingCredit = false;

    public BankListView(BaseActivity b) {
        super(b);
    }

    @Override
    protected final Object getLayout() {
        return ResLoader.getLayout(com.ixlalia.ralralia.R.layout.activity_help);
    }

    /**
     * Sorts by cardType in descending order, hides the header of a tab with no entries, then
     * either builds the adapter over debit cards or just refreshes it.
     */
    private void refreshList() {
        // cardType卡片排序
        Collections.sort(banks, new CardTypeComparator(this));

        // 计算储蓄卡和信用卡的数量,决定是否展示哪一页
        int creditCardNum = 0;// 信用卡的数量
        // Counted over banks after sorting; any cardType other than "DEBIT_CARD" counts as credit.
        // E.g. three DEBIT_CARD entries and one CREDIT_CARD entry give 3 and 1, so both tab
        // headers stay visible.
        int debitCardNum = 0;
        for (CardBinInfo item : banks) {
            if (!"DEBIT_CARD".equals(item.cardType)) {
                creditCardNum++;
            } else {
                debitCardNum++;
            }
        }
        if (debitCardNum == 0) {
            findViewById(com.ixlalia.ralralia.R.id.bounds_head_point_total_lay).setVisibility(View.GONE);
        }
        if (creditCardNum == 0) {
            findViewById(com.ixlalia.ralralia.R.id.buy_title).setVisibility(View.GONE);
        }

        // First call only: banks is emptied and refilled from debitBanks so the list opens on the
        // debit tab, and the adapter keeps this same list object. Later calls only refresh the
        // view.
        if (adapter == null) {
            banks.clear();
            banks.addAll(debitBanks);
            adapter = new BankCardAdapter(this, banks);
            bankList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the querySupportBank reply. On SUCCESS or EXECUTE_SUCCESS with a non-empty list,
     * entries are split by cardType and shown. An empty list hides the ListView, shows the
     * empty-state view and returns without calling super. Parse and JSON errors become the
     * exception handed to super.onResult.
     */
    @Override
    public final void onResult(int statusCode, String action, JSONObject response, Throwable exception) {
        if (statusCode == 200 && exception == null) {
            if ("querySupportBank".equals(action)) {// 获取支持银行卡列表
                try {
                    // The banks array is parsed before resultCode is checked, so a reply without
                    // it throws and is reported through the catch below.
                    List<CardBinInfo> list = (List<CardBinInfo>) getJsonParser().fromJsonType(
                            response.getJSONArray("banks").toString(),
                            new BankListTypeToken(this).getType());
                    if ("SUCCESS".equals(response.getString("resultCode"))
                            || "EXECUTE_SUCCESS".equals(
                                    response.getString("resultCode"))) {
                        if (list != null && list.size() > 0) {
                            // When dataStore key "1" holds "2", the same value initViews sent with
                            // the request, only DEBIT_CARD entries are kept; any other value keeps
                            // all entries. A missing value throws and is caught below.
                            if (!dataStore.get("1").equals("2")) {
                                banks = list;
                                for (CardBinInfo item : banks) {
                                    // Appends to the split lists that initViews created empty; a
                                    // null cardType throws here and is caught below.
                                    if (item.cardType.equals("DEBIT_CARD")) {// 储蓄卡
                                        debitBanks.add(item);
                                    } else {// 信用卡
                                        creditBanks.add(item);
                                    }
                                }
                                refreshList();
                            } else {
                                List<CardBinInfo> debitOnly = new ArrayList<CardBinInfo>();
                                for (CardBinInfo item : list) {
                                    Log.i("支持的银行卡列表，银行类型：", item.cardType);
                                    if (item.cardType.equals("DEBIT_CARD")) {// 储蓄卡
                                        debitOnly.add(item);
                                        debitBanks.add(item);
                                    }
                                }
                                // Only this debit-only branch writes the list to dataStore here;
                                // the all-cards branch leaves that to onClose.
                                this.banks = debitOnly;
                                dataStore.put("supportedBankList", this.banks);
                                refreshList();
                            }
                        } else {// 不存在就，显示没有支持的银行卡
                            findViewById(com.ixlalia.ralralia.R.id.restart_preview).setVisibility(View.GONE);
                            findViewById(com.ixlalia.ralralia.R.id.market_stock_tv).setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                }  catch (Exception e) {// 异常
                    // Replaces the null exception so super.onResult below receives the failure.
                    exception = e;
                }
            }
        }
        super.onResult(statusCode, action, response, exception);
    }

    /**
     * Wires the close button and tabs, loads the bank list from cache or network, and styles the
     * debit tab as selected. debitBanks and creditBanks are recreated here, so each reload starts
     * from empty split lists.
     */
    @Override
    protected final void initViews() {
        super.initViews();

        findViewById(com.ixlalia.ralralia.R.id.bottom).setOnClickListener(this);
        this.bankList = (ListView) findViewById(com.ixlalia.ralralia.R.id.restart_preview);
        bankList.setDividerHeight(0);// 没有边框

        debitBanks = new ArrayList<CardBinInfo>();
        creditBanks = new ArrayList<CardBinInfo>();

        // 展示支持的银行卡列表
        // 优先从缓存中读取
        this.banks = (List<CardBinInfo>) dataStore.get("supportedBankList");
        if (this.banks == null) {// 缓存中读不到
            if (!dataStore.get("1").equals("2")) {
                request(SdkClient.querySupportBank(null, "1"));// 卡类型（全部类型，储蓄卡，信用卡）
            } else {
                request(SdkClient.querySupportBank(null, "2"));// 卡类型（全部类型，储蓄卡，信用卡）
            }
        } else { // 缓存中可以看到
            // Rebuilds the split lists from the cached combined list; refreshList then resets
            // banks to debit entries only.
            for (int i = 0; i < this.banks.size(); i++) {// 储蓄卡放入 debitBanks，信用卡放入 creditBanks
                if (this.banks.get(i).cardType.equals("DEBIT_CARD")) {// 储蓄卡
                    debitBanks.add(this.banks.get(i));
                } else {// 信用卡
                    creditBanks.add(this.banks.get(i));
                }
            }
            refreshList();
        }

        findViewById(com.ixlalia.ralralia.R.id.bounds_head_point_total_lay).setOnClickListener(this);// 储蓄卡tab
        findViewById(com.ixlalia.ralralia.R.id.buy_title).setOnClickListener(this);// 信用卡tab
        this.totalText = (TextView) findViewById(com.ixlalia.ralralia.R.id.bounds_head_point_total);// 储蓄卡标题
        this.goodsNameText = (TextView) findViewById(com.ixlalia.ralralia.R.id.goods_name);// 信用卡标题

        this.debitTab = findViewById(com.ixlalia.ralralia.R.id.bounds_head_point);
        this.creditTab = findViewById(com.ixlalia.ralralia.R.id.market_stock_lay);

        // Initial tab styling: debit text and indicator highlighted with the indicator visible,
        // credit greyed with its indicator hidden. onClick repeats these settings on each switch.
        this.totalText.setTextColor(0xFF3A9F16);
        debitTab.setBackgroundColor(0xFF3A9F16);
        debitTab.setVisibility(View.VISIBLE);
        goodsNameText.setTextColor(0x87000000);
        creditTab.setBackgroundColor(0x87000000);
        creditTab.setVisibility(View.INVISIBLE);
    }

    /**
     * Releases the bitmaps the adapter registered, flags the page for rebuild, and saves credit
     * then debit entries as the cached list, so the next initViews splits them again without a
     * request.
     */
    @Override
    public final void onClose() {
        ResLoader.cleanUpManagedPic();
        this.needsReload = true;
        if (banks != null) {
            // banks holds only the current tab's entries at this point, so it is rebuilt from both
            // split lists before caching.
            banks.clear();
            banks.addAll(creditBanks);
            banks.addAll(debitBanks);
            dataStore.put("supportedBankList", banks);
        }
        super.onClose();
    }

    /**
     * Acts only after onClose: removes all children, adds the layout again as an inflated resource
     * id or a ready View, drops the adapter and reruns initViews.
     */
    @Override
    public final void reload() {
        if (needsReload) {
            this.needsReload = false;
            this.removeAllViews();
            Object layout = ResLoader.getLayout(com.ixlalia.ralralia.R.layout.activity_help);
            if (layout != null) {
                if (layout instanceof Integer) {
                    LayoutInflater.from(this.activity).inflate(((Integer) layout).intValue(), this);
                } else if (layout instanceof View) {
                    addView((View) layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                }
            }
            // Without this, refreshList would only notify the old adapter, which is bound to the
            // removed ListView.
            this.adapter = null;
            this.initViews();
        }
    }

    /**
     * Tab clicks swap the contents of banks in place and refresh the adapter; no network request
     * is made.
     */
    @Override
    public void onClick(View src) {
        if (src.getId() == com.ixlalia.ralralia.R.id.bottom) {// 关闭当前页面
            onClose();
        }
        if (src.getId() == com.ixlalia.ralralia.R.id.bounds_head_point_total_lay) {
            // 点击储蓄卡栏目时展示可能缓存的数据,不再从网络刷新
            if (!showingDebit) {
                // An empty tab hides the ListView and shows the empty-state view instead of
                // changing the adapter.
                if (debitBanks == null || debitBanks.size() == 0) {
                    findViewById(com.ixlalia.ralralia.R.id.restart_preview).setVisibility(View.GONE);
                    findViewById(com.ixlalia.ralralia.R.id.market_stock_tv).setVisibility(View.VISIBLE);
                } else {
                    banks.clear();
                    banks.addAll(debitBanks);
                    // The adapter holds banks by reference, so this refresh shows the new entries.
                    this.adapter.notifyDataSetChanged();
                }
                
                showingDebit = true;
                showingCredit = false;

                this.totalText.setTextColor(0xFF3A9F16);
                this.debitTab.setBackgroundColor(0xFF3A9F16);
                this.debitTab.setVisibility(View.VISIBLE);
                this.goodsNameText.setTextColor(0x87000000);
                this.creditTab.setBackgroundColor(0xEEEEEE);
                this.creditTab.setVisibility(View.INVISIBLE);
            }
        }
        if (src.getId() == com.ixlalia.ralralia.R.id.buy_title) {
            if (!showingCredit) {
                showingDebit = false;
                showingCredit = true;
                if (creditBanks == null || creditBanks.size() == 0) {
                    findViewById(com.ixlalia.ralralia.R.id.restart_preview).setVisibility(View.GONE);
                    findViewById(com.ixlalia.ralralia.R.id.market_stock_tv).setVisibility(View.VISIBLE);
                } else {
                    banks.clear();
                    banks.addAll(creditBanks);
                    this.adapter.notifyDataSetChanged();
                }

                this.goodsNameText.setTextColor(0xFF1488C5);
                this.creditTab.setBackgroundColor(0xFF1488C5);
                this.creditTab.setVisibility(View.VISIBLE);
                this.totalText.setTextColor(0x87000000);
                this.debitTab.setBackgroundColor(0xEEEEEE);
                this.debitTab.setVisibility(View.INVISIBLE);
            }
        }
    }

}
