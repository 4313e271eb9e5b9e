/*
 * Shows lottery number sets, one row per int array. Each row draws seven zero-padded balls and an
 * exchange button. Pressing exchange asks the RandomBall given through setRandomBall for a new
 * set, writes it into the same position of the list, and refreshes the view. setList keeps the
 * caller's list object itself, so these replacements change that object, and getList returns it.
 */
package com.ralralia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.app.CaipiaoSelectedActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 彩票号码列表适配器
 */
public class CaipiaoAdapter extends BaseAdapter{
	private Context context;
	private List<int[]> balls=new ArrayList<int[]>();
	private CaipiaoSelectedActivity.RandomBall randomball;
	public CaipiaoAdapter(Context c) {
		context=c;
	}
	public void setRandomBall(CaipiaoSelectedActivity.RandomBall rb){
		randomball=rb;
	}
	public void setList(List<int[]> l){
		balls=l;
		notifyDataSetChanged();
	}
	public List<int[]> getList(){
		return balls;
	}
	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return balls!=null?balls.size():0;
	}

	@Override
	public int[] getItem(int position) {
		return balls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		BallHolder holder=null;
		if(convertView==null){
			// Seven ball views are looked up once per fresh view and kept in the holder in ball
			// order.
			convertView=((Activity) context).getLayoutInflater().inflate(R.layout.item_cai_piao_list, null);
			holder=new BallHolder();
			holder.balls=new TextView[7];
			holder.balls[0]=(TextView) convertView.findViewById(R.id.ball1);
			holder.balls[1]=(TextView) convertView.findViewById(R.id.ball2);
			holder.balls[2]=(TextView) convertView.findViewById(R.id.ball3);
			holder.balls[3]=(TextView) convertView.findViewById(R.id.ball4);
			holder.balls[4]=(TextView) convertView.findViewById(R.id.ball5);
			holder.balls[5]=(TextView) convertView.findViewById(R.id.ball6);
			holder.balls[6]=(TextView) convertView.findViewById(R.id.ball7);
			holder.exchange=(TextView) convertView.findViewById(R.id.exchange);
			convertView.setTag(holder);
		}else{
			holder=(BallHolder) convertView.getTag();
		}
		int[] ball=balls.get(position);
		// Only arrays of at least seven numbers are drawn, and only their first seven. Values
		// below 10 get a leading zero, so 7 shows as "07" and 12 shows as "12".
		if(ball.length>=7){
			for(int i=0;i<7;i++){
				if(ball[i]<10){
					holder.balls[i].setText("0"+ball[i]);
				}else{
					holder.balls[i].setText(String.valueOf(ball[i]));
				}
			}
		}
		// A new listener is attached on every bind so that it captures this row's position.
		// Without a RandomBall the click does nothing.
		holder.exchange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(randomball!=null){
					int[] newball=randomball.random();
					// Removing and then adding at the same index replaces the set in place and
					// keeps the other rows in order.
					balls.remove(position);
					balls.add(position, newball);
					notifyDataSetChanged();
				}
			}
		});
		return convertView;
	}
	
	private static class BallHolder{
		TextView[] balls;
		TextView exchange;
	}
}
