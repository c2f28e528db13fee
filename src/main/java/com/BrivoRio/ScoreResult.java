/*
 * Shows the win, loss and draw counts carried in the starting intent's extras, lets the user zero
 * them on screen, and returns a result code to the caller. The flag field links the two buttons:
 * the reset button sets it to 2, and the back button passes it with the original intent to
 * setResult before finishing.
 */
package com.BrivoRio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

//得分情况界面
public class ScoreResult extends Activity {
	private Intent intent;
	private int flag=1;//返回给主活动的结果码
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//设置为无标题界面
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.scoreres);
		
		//找到控件
		final TextView tv1 = (TextView) findViewById(R.id.textViewRes1);
		final TextView tv2 = (TextView) findViewById(R.id.textViewRes2);
		final TextView tv3 = (TextView) findViewById(R.id.textViewRes3);
		Button btn1 = (Button)findViewById(R.id.button1);
		Button btn2 = (Button)findViewById(R.id.button2);
		
		intent=getIntent();
		
		//获取主活动中得分情况的数据并显示
		int winNum= intent.getIntExtra("winNum", 0);
		int failNum= intent.getIntExtra("failNum", 0);
		int drawNum= intent.getIntExtra("drawNum", 0);
		// Each count is right-aligned in ten characters, so 7 becomes nine spaces followed by "7".
		String winNumStr=String.format("%10s", winNum);
		String failNumStr=String.format("%10s", failNum);
		String drawNumStr=String.format("%10s", drawNum);
		tv1.setText("    "+"胜利局数:  "+ failNumStr+"    ");
		tv2.setText("    "+"失败局数:  "+ winNumStr+"    ");
		tv3.setText("    "+"平局局数:  "+ drawNumStr+"    ");
		
		//btn1的单击监听器
		btn1.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {//若单击，则将得分情况的数据置为0并显示，且将flag置为2
				String winNumStr=String.format("%10s", 0);
				String failNumStr=String.format("%10s", 0);
				String drawNumStr=String.format("%10s", 0);
				tv1.setText("    "+"胜利局数:  "+ winNumStr+"    ");
				tv2.setText("    "+"失败局数:  "+ failNumStr+"    ");
				tv3.setText("    "+"平局局数:  "+ drawNumStr+"    ");
				// Only the labels are redrawn; the change reaches the caller only through this
				// result code.
				flag=2;
			}
		});
		//btn2的单击监听器
		btn2.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {//若单击，则返回结果并结束当前活动
				setResult(flag, intent);// 借助源意图来向主活动表明是否点击了清零按钮
				finish();
			}
		});
	}
	

}
