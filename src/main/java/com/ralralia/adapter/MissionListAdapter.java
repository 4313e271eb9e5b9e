/*
 * Draws one row per Mission: a section header, an icon, the name and points, and an action button.
 * Rows are expected to be sorted with daily (tasktype "0") tasks first and new-user (tasktype "1")
 * tasks after. Under that order, the "每日任务" header shows above the first row and the "新手任务" header
 * above the first type "1" row. The button's label and colour follow the isfinish state. Tapping
 * it either broadcasts "getTaskPoints" for MissionFragment to claim the points, opens the screen
 * where the task can be done, or shows a toast for an already-claimed task. The header flags and
 * the first new-user index are fields shared across getView calls.
 */
package com.ralralia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.PersonalDateActivity;
import com.ralralia.model.Mission;

public class MissionListAdapter extends ArrayListAdapter<Mission> {
	
	/**
	 * Reassigned on every getView call; it is only meaningful for the row currently being bound.
	 */
	private ViewHolder holder;
	/**
	 * Once set to true, these flags stay true for the adapter's lifetime; only a new adapter, as
	 * created in MissionFragment.changeAdapter, starts them at false again.
	 */
	private boolean     isDayShow;
	private boolean     isNocieShow;
	 // 新手任务的position
	private int firstNoicePosition;

	
	public MissionListAdapter(Activity context)
	{
		super(context);
	}
	 

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Standard view recycling: a new row is inflated only when no recycled view is supplied,
		// and the holder stored in its tag avoids repeated findViewById calls.
		if (convertView == null)
		{
			convertView = mContext.getLayoutInflater().inflate(R.layout.item_mission_list, null);
			holder = new ViewHolder();
			holder.img_mission = (ImageView) convertView.findViewById(R.id.img_mission);
			holder.btn_mission = (Button) convertView.findViewById(R.id.btn_mission);
			holder.title_mission=(TextView) convertView.findViewById(R.id.title_mission);
			holder.subtitle_mission=(TextView) convertView.findViewById(R.id.subtitle_mission);	
			holder.tv_TaskDay=(TextView) convertView.findViewById(R.id.tv_TaskDay);
	        convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		final Mission mission=mList.get(position);
		
		
		// Finds the first mission whose tasktype is "1"; for example, types 0,0,1,1 give index 2.
		for( Mission mis :mList){
			if(mis.getTasktype().equals("1")){
				firstNoicePosition=mList.indexOf(mis);
				break;
			}
		}
		
		
		holder.title_mission.setText(mission.getName());
		holder.subtitle_mission.setText(mission.getPoints());
		
		
		//TaskType 1 新手任务  0 每日任务
		String tasktype=mission.getTasktype();
		// The first type "1" row drawn shows the header and sets the flag. After that, only the
		// row at firstNoicePosition shows it, and every other type "1" row hides it.
		if(tasktype.equals("1")){
			if(!isNocieShow){
				holder.tv_TaskDay.setVisibility(View.VISIBLE);
				holder.tv_TaskDay.setText("新手任务");
			    isNocieShow=true;
			}else{
				if(position==firstNoicePosition){
					holder.tv_TaskDay.setVisibility(View.VISIBLE);
					holder.tv_TaskDay.setText("新手任务");
				}else{				
					holder.tv_TaskDay.setVisibility(View.GONE);
				}
			}
		}else if(tasktype.equals("0")){
			if(!isDayShow){
			   holder.tv_TaskDay.setVisibility(View.VISIBLE);
			   holder.tv_TaskDay.setText("每日任务");
			   isDayShow=true;
		    }else{
		    	// After the flag is set, only position 0 keeps the daily header, because sorting
		    	// puts type "0" rows first.
		    	if(position==0){
		    		holder.tv_TaskDay.setVisibility(View.VISIBLE);
		    		holder.tv_TaskDay.setText("每日任务");
		    	}else{
		    		holder.tv_TaskDay.setVisibility(View.GONE);
		    	}
		    }		
			}
		
		
		
		final String tasklistid=mission.getTasklistid();
		// The icon is chosen by task id; ids without a branch do not call setImageResource.
		if(tasklistid.equals("20141110001")){
			holder.img_mission.setImageResource(R.drawable.day_shake);
		}else if(tasklistid.equals("20141110002")){
			holder.img_mission.setImageResource(R.drawable.day_login);
		}else if(tasklistid.equals("20141110003")){
			holder.img_mission.setImageResource(R.drawable.upload_head);
		}else if(tasklistid.equals("20141110004")){
			holder.img_mission.setImageResource(R.drawable.add_nickname);
		}else if(tasklistid.equals("20141110005")){
			holder.img_mission.setImageResource(R.drawable.down_pointsapp);
		}else if(tasklistid.equals("20141110006")){
			holder.img_mission.setImageResource(R.drawable.join_bo);
		}else if(tasklistid.equals("20141110007")){
			holder.img_mission.setImageResource(R.drawable.mission_name);
		}else if(tasklistid.equals("20141110008")){
			holder.img_mission.setImageResource(R.drawable.mission_sex);
		}else if(tasklistid.equals("20141110009")){
			holder.img_mission.setImageResource(R.drawable.mission_age);
		}else if(tasklistid.equals("20141110010")){
		}else if(tasklistid.equals("20141110011")){
			holder.img_mission.setImageResource(R.drawable.mission_hobby);
		}else if(tasklistid.equals("20141110012")){
			holder.img_mission.setImageResource(R.drawable.mission_qq);
		}else if(tasklistid.equals("20141110013")){
			holder.img_mission.setImageResource(R.drawable.mission_email);
		}else if(tasklistid.equals("20141110014")){
			holder.img_mission.setImageResource(R.drawable.mission_income);
		}else if(tasklistid.equals("20141110015")){
			holder.img_mission.setImageResource(R.drawable.mission_job);
		}
		
		
	   /**
	    * 根据isfinish判断显示领取按钮 1 已经领取  2 领取   3未达成条件 马上完成
	    */
		final String isfinish=mission.getIsfinish();
		if(isfinish.equals("1")){
			holder.btn_mission.setText("已领取");
			holder.btn_mission.setTextColor(mContext.getResources().getColor(R.color.transparent_white));
			holder.btn_mission.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
		}else if(isfinish.equals("2")){
			holder.btn_mission.setText("领取");
			holder.btn_mission.setTextColor(mContext.getResources().getColor(R.color.green_text));
			holder.btn_mission.setBackgroundResource(R.drawable.circular_mission_white);
		}else if(isfinish.equals("3")){
			holder.btn_mission.setText("马上完成");
			holder.btn_mission.setTextColor(mContext.getResources().getColor(R.color.red));
			holder.btn_mission.setBackgroundResource(R.drawable.circular_mission_white);
		}
		
		// The shake task overrides the state-based label. When shakenum equals dayshakenum as
		// strings, the row shows the claimed style; otherwise it shows progress, for example
		// "2/5次".
		if(tasklistid.equals("20141110001")){
			if(mission.getShakenum().equals(mission.getDayshakenum())){
				holder.btn_mission.setText("已领取");
				holder.btn_mission.setTextColor(mContext.getResources().getColor(R.color.transparent_white));
				holder.btn_mission.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
			}else{
				holder.btn_mission.setText(mission.getShakenum()+"/"+
			     mission.getDayshakenum()+"次");
			}
		}
		
		// A new listener is set on every bind, capturing this row's isfinish and tasklistid, so a
		// recycled button acts for the row it currently shows.
		holder.btn_mission.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{
				if(isfinish.equals("2")){
					// Claiming goes through a local broadcast; MissionFragment's receiver reads
					// the tasklistid extra and sends the claim request.
					Intent intent=new Intent("getTaskPoints");
					intent.putExtra("tasklistid", tasklistid);
					LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
				}else if(isfinish.equals("3")){
					Intent intent=new Intent();
				   if(tasklistid.equals("20141110001")){
						// MISSIONLIST is an int extra, 0, 1 or 2, for the shake, box and
						// points-wall tasks; MainActivity decides what each value opens.
						intent.setClass(mContext, MainActivity.class);
						intent.putExtra("MISSIONLIST", 0);
						mContext.startActivity(intent);
				   }else if(tasklistid.equals("20141110002")){					
				   }else if(tasklistid.equals("20141110003")){
					    //上传头像
						intent.setClass(mContext, PersonalDateActivity.class);
						// Profile tasks all open PersonalDateActivity with request code 0, the
						// code MissionFragment.onActivityResult uses to reload the list.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						mContext.startActivityForResult(intent, 0);					
				   }else if(tasklistid.equals("20141110004")){
					    //输入昵称
						intent.setClass(mContext, PersonalDateActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						mContext.startActivityForResult(intent, 0);					
				   }else if(tasklistid.equals("20141110005")){
					    //积分墙
						intent.setClass(mContext, MainActivity.class);
						intent.putExtra("MISSIONLIST", 2);
						mContext.startActivity(intent);
				   }else if(tasklistid.equals("20141110006")){
					    //宝箱
						intent.setClass(mContext, MainActivity.class);
						intent.putExtra("MISSIONLIST", 1);
						mContext.startActivity(intent);
				   }else if(tasklistid.equals("20141110007")){
					   //真实姓名
					    intent.setClass(mContext, PersonalDateActivity.class);
					    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						mContext.startActivityForResult(intent, 0);					
				   }else if(tasklistid.equals("20141110008")){
					   //性别
					    intent.setClass(mContext, PersonalDateActivity.class);
					    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						mContext.startActivityForResult(intent, 0);					
				   }else if(tasklistid.equals("20141110009")){
					   //年龄
					    intent.setClass(mContext, PersonalDateActivity.class);
					    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						mContext.startActivityForResult(intent, 0);					
				   }else if(tasklistid.equals("20141110010")){
				   }else if(tasklistid.equals("20141110011")){
					    //兴趣
					    intent.setClass(mContext, PersonalDateActivity.class);
					    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						mContext.startActivityForResult(intent, 0);					
				   }else if(tasklistid.equals("20141110012")){
					   //qq
					    intent.setClass(mContext, PersonalDateActivity.class);
					    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						mContext.startActivityForResult(intent, 0);					
				   }else if(tasklistid.equals("20141110013")){
					   //email
					    intent.setClass(mContext, PersonalDateActivity.class);
					    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						mContext.startActivityForResult(intent, 0);					
				   }else if(tasklistid.equals("20141110014")){
				      //收入
					    intent.setClass(mContext, PersonalDateActivity.class);
					    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						mContext.startActivityForResult(intent, 0);					
				   }else if(tasklistid.equals("20141110015")){
					   //job
					    intent.setClass(mContext, PersonalDateActivity.class);
					    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						mContext.startActivityForResult(intent, 0);					
				   }
				}else if(isfinish.equals("1")){
					// Tapping a task already marked claimed shows only a toast and sends no
					// request.
					Toast.makeText(mContext, 
							"亲,不要太贪心了,你已经领取过啦！", 
							Toast.LENGTH_LONG).show();
				}
				
			}
		});
		
		return convertView;
	}
	/**
	 * Caches one row's child views.
	 */
	private static class ViewHolder{
		ImageView img_mission;
		Button    btn_mission;
		TextView  title_mission;
		TextView  subtitle_mission;
		TextView  tv_TaskDay;
	}

}
