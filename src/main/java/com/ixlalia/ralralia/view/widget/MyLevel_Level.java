/*
 * A popup that inflates a fixed level layout sized to its content; its single button dismisses it.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixlalia.ralralia.R;

public class MyLevel_Level extends Yqs_PopWindow {
    private View rootView;


    public MyLevel_Level(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        rootView= View.inflate(context, R.layout.pop_my_level,null);
          // The i_konw button's listener is the only close action this class defines.
          Button button=(Button)rootView.findViewById(R.id.i_konw);
          button.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  dismiss();
              }
          });
        setContentView(rootView);
        // Wrap content in both directions lets the inflated layout decide the popup window's size.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

    }
}
