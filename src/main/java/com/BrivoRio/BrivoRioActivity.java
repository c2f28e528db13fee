/*
 * Runs a tic-tac-toe game on a 3x3 grid of image buttons, with the player against the computer.
 * The board lives in the static loc array, where 0 is empty, -1 is the player and 1 is the
 * computer. Every move goes through totalDo, which checks for a player line or a full board and
 * then switches on the static flag: -1 picks who starts, 1 makes the computer answer through
 * howShouldIdo, and 2, -2 and 3 end the game through win, fail and draw. The computer first
 * completes its own line (canWin), then blocks the player's (testDanger), and otherwise takes the
 * best-scoring cell from calcInspireNumAndChooseBestLoc, skipping cells that testFutureDanger
 * rejects. The buttons are disabled while the computer moves and after a game ends. Running
 * tallies are passed to ScoreResult, whose result code can restart the game or clear the tallies.
 */
package com.BrivoRio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

//智力大冲关
public class BrivoRioActivity extends Activity {

	/**
	 * winLines treats indexes as row-major: 0-2, 3-5 and 6-8 are the rows and 4 is the centre, so
	 * ibAry[k] shows the cell that loc[k] describes.
	 */
	private ImageButton ibAry[] = new ImageButton[9];//存储9个按钮
	private TextView textView1 = null;
	/**
	 * Eight colours that TimeCount steps through; its index wraps with colors.length.
	 */
	private int colors[] = { Color.BLUE, Color.CYAN, Color.GREEN, Color.RED, Color.YELLOW, Color.DKGRAY, Color.GRAY, Color.WHITE };
	/**
	 * Set by testDangerNum to the last empty cell it scanned; when a fork was found, that is the
	 * player's forking cell, which testFutureDanger compares with the computer's winning cell.
	 */
	int testDangerNumLoc =-1;
	/**
	 * Only rows 0-7 are lines and every scan loops over 0 to 7; row 8 gets its own index in column
	 * 0 and zeros in columns 1-3.
	 */
	private static int winLines[][]=new int[9][4];//八种赢的结果         ----------第1位 表示开头编号（便于后面提取） 2、3、4位 为对应的足以赢的位置
	/**
	 * A line's three values are summed, so 2 can only mean two computer pieces plus an empty cell,
	 * -2 two player pieces plus an empty cell, and -3 a finished player line.
	 */
	private static int loc[]=new int[9];//对应9个图片的按钮，判断其中每个位置的状态  0表示空位，   1表示我的位置，-1表示对手的位置
	/**
	 * States: -1 means the game is over or the starter is about to be picked, 0 waits for the
	 * player, 1 means the player just moved so the computer must answer, 2 means the computer
	 * completed a line, -2 the player completed one, and 3 is a draw.
	 */
	private static int flag=0;//游戏状态标志位
	/**
	 * Rewritten on every call of calcInspireNumAndChooseBestLoc; only the scores of empty cells
	 * are read.
	 */
	private static int inspirenum[]=new int[9];  //存储9个  灵感数字
	/**
	 * Index 1 is shown when the player starts, 2 when the computer starts, and 3 when the computer
	 * blocks a player line.
	 */
	private static String prompt[]={"          我来看看谁先走","         恭喜你，这次你先走  ","       不好意思，这次我先走","          你的计策被我识破了"};//提示词
	/**
	 * The tallies are static, so they persist across instances of this activity while the process
	 * lives; failNum counts player lines and winNum counts computer lines.
	 */
	private static int winNum=0;
	private static int failNum=0;
	private static int drawNum=0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		setContentView(R.layout.main);

		textView1 = (TextView) this.findViewById(R.id.textView1);
		//9个图片图像按钮
		ibAry[0] = (ImageButton) this.findViewById(R.id.imageButton1);
		ibAry[1] = (ImageButton) this.findViewById(R.id.imageButton2);
		ibAry[2] = (ImageButton) this.findViewById(R.id.imageButton3);
		ibAry[3] = (ImageButton) this.findViewById(R.id.imageButton4);
		ibAry[4] = (ImageButton) this.findViewById(R.id.imageButton5);
		ibAry[5] = (ImageButton) this.findViewById(R.id.imageButton6);
		ibAry[6] = (ImageButton) this.findViewById(R.id.imageButton7);
		ibAry[7] = (ImageButton) this.findViewById(R.id.imageButton8);
		ibAry[8] = (ImageButton) this.findViewById(R.id.imageButton9);	
		
		// The buttons stay disabled until judgeWhoIsFirst gives the first turn to the player.
		lockImageButton();//一开始锁按钮
		
		// Column 0 of each row holds the row's own index, and the row's three cells follow in
		// columns 1-3.
		for(int i = 0; i <9; i++){ 				//赋值给第一个数
			winLines[i][0]=i;
		}

		winLines[0][1]=0; winLines[0][2]=1; winLines[0][3]=2; 	//第二、第三、第四个数分别给定
		winLines[1][1]=3; winLines[1][2]=4; winLines[1][3]=5; 
		winLines[2][1]=6; winLines[2][2]=7; winLines[2][3]=8; 
		winLines[3][1]=0; winLines[3][2]=3; winLines[3][3]=6; 
		winLines[4][1]=1; winLines[4][2]=4; winLines[4][3]=7; 
		winLines[5][1]=2; winLines[5][2]=5; winLines[5][3]=8; 
		winLines[6][1]=0; winLines[6][2]=4; winLines[6][3]=8; 
		winLines[7][1]=2; winLines[7][2]=4; winLines[7][3]=6; 



		Toast toast = Toast.makeText(this, "三字连成一线为胜",
	    Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);//设置提示框的显示位置
	    toast.show();
		
	    // initData clears the static board, and -1 makes its totalDo choose the starter.
	    flag=-1;//运行开始标志位
	    initData();//检查一下
		
		//点击空位后落子，再判断是否失败、平局、赢了
			ibAry[0].setOnClickListener(new View.OnClickListener() {
				@Override
					public void onClick(View v) {
						// The nine listeners differ only in their index. A click on an empty cell
						// marks it -1 with the blue image and sets flag 1, so totalDo runs the
						// computer's reply; a click on an occupied cell only shows a toast.
						if(loc[0]==0){//如果是空的
							flag=1;//表示对手已经落子
							ibAry[0].setImageDrawable(getResources().getDrawable(R.drawable.blue));
							loc[0]=-1;
							totalDo();
						}
						else{
							Toast toast = Toast.makeText(BrivoRioActivity.this, "点击无效",
						    Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, -10);//设置提示框的显示位置
						    toast.show();
						}
							
					}
			});

			ibAry[1].setOnClickListener(new View.OnClickListener() {
				@Override
                public void onClick(View v) {

					if(loc[1]==0){//如果是空的
						flag=1;//表示对手已经落子
						ibAry[1].setImageDrawable(getResources().getDrawable(R.drawable.blue));
						loc[1]=-1;
						totalDo();
					}
					else{
						Toast toast = Toast.makeText(BrivoRioActivity.this, "点击无效",
					    Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, -10);//设置提示框的显示位置
					    toast.show();
					}
					
				}
		});
			
			ibAry[2].setOnClickListener(new View.OnClickListener() {
				@Override
                public void onClick(View v) {
					if(loc[2]==0){//如果是空的
						flag=1;
						ibAry[2].setImageDrawable(getResources().getDrawable(R.drawable.blue));
						loc[2]=-1;
						totalDo();
					}
					else{
						Toast toast = Toast.makeText(BrivoRioActivity.this, "点击无效",
					    Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, -10);//设置提示框的显示位置
					    toast.show();
					}
					
				}
		});
			
			ibAry[3].setOnClickListener(new View.OnClickListener() {
				@Override
                public void onClick(View v) {
					if(loc[3]==0){//如果是空的
						flag=1;
						ibAry[3].setImageDrawable(getResources().getDrawable(R.drawable.blue));
						loc[3]=-1;
						totalDo();
					}
					else{
						Toast toast = Toast.makeText(BrivoRioActivity.this, "点击无效",
					    Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, -10);//设置提示框的显示位置
					    toast.show();
					}
					
				}
		});
			
			ibAry[4].setOnClickListener(new View.OnClickListener() {
				@Override
                public void onClick(View v) {
					if(loc[4]==0){//如果是空的
						flag=1;
						ibAry[4].setImageDrawable(getResources().getDrawable(R.drawable.blue));
						loc[4]=-1;
						totalDo();
					}
					else{
						Toast toast = Toast.makeText(BrivoRioActivity.this, "点击无效",
					    Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, -10);//设置提示框的显示位置
					    toast.show();
					}
					
				}
		});
			
			ibAry[5].setOnClickListener(new View.OnClickListener() {
				@Override
                public void onClick(View v) {
					if(loc[5]==0){//如果是空的
						flag=1;
						ibAry[5].setImageDrawable(getResources().getDrawable(R.drawable.blue));
						loc[5]=-1;
						totalDo();
					}
					else{
						Toast toast = Toast.makeText(BrivoRioActivity.this, "点击无效",
					    Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, -10);//设置提示框的显示位置
					    toast.show();
					}
					
				}
		});
			
			ibAry[6].setOnClickListener(new View.OnClickListener() {
				@Override
                public void onClick(View v) {
					if(loc[6]==0){//如果是空的
						flag=1;
						ibAry[6].setImageDrawable(getResources().getDrawable(R.drawable.blue));
						loc[6]=-1;
						totalDo();
					}
					else{
						Toast toast = Toast.makeText(BrivoRioActivity.this, "点击无效",
					    Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, -10);//设置提示框的显示位置
					    toast.show();
					}
					
				}
		});
			
			ibAry[7].setOnClickListener(new View.OnClickListener() {
				@Override
                public void onClick(View v) {
					if(loc[7]==0){//如果是空的
						flag=1;
						ibAry[7].setImageDrawable(getResources().getDrawable(R.drawable.blue));
						loc[7]=-1;
						totalDo();
					}
					else{
						Toast toast = Toast.makeText(BrivoRioActivity.this, "点击无效",
					    Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, -10);//设置提示框的显示位置
					    toast.show();
					}
					
				}
		});
			
			ibAry[8].setOnClickListener(new View.OnClickListener() {
				@Override
                public void onClick(View v) {
					if(loc[8]==0){//如果是空的
						flag=1;
						ibAry[8].setImageDrawable(getResources().getDrawable(R.drawable.blue));
						loc[8]=-1;
						totalDo();
					}
					else{
						Toast toast = Toast.makeText(BrivoRioActivity.this, "点击无效",
					    Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, -10);//设置提示框的显示位置
					    toast.show();
					}
					
				}
		});
			
	}
	/**
	 * Re-checks for a player line and, when no line was made, a full board, then dispatches on
	 * flag. Computer wins arrive here as flag 2, which is set inside howShouldIdo.
	 */
	private void totalDo(){
		// The player's line is tested before the full board, so a ninth move that completes a line
		// counts as fail, not draw. Flag 2 is excluded so that a computer win on the last empty
		// cell still reaches win.
		if(judgeFail()){flag=-2;}//失败则输出
			else if(judgeDraw()&&flag!=2){ flag=3;}//平局则输出

			// Flag 0 has no case, so the call returns and the player's turn continues.
			switch(flag) {
			case -2:
				 fail();
				 break;
			case -1:
				judgeWhoIsFirst();
				break;
			case 1:
				lockImageButton();
				howShouldIdo();
				// A game that ended inside howShouldIdo has flag -1 and stays locked.
				if(flag!=-1) unlockImageButton();
				// These run only if flag still holds 2 or -2 after howShouldIdo; if the game
				// already ended there, win, fail or draw has reset flag to -1 and neither branch
				// fires.
				if(flag==2) {totalDo();}
				if(flag==-2) {totalDo();}
				break;
			case 2:
				 win();
				 break;
			case 3:
				 draw();
				 break;
		}
	}
	/**
	 * Runs when the player has completed a line. It counts that in failNum and ends the game with
	 * flag -1; the dialog either opens ScoreResult with the three tallies under request code 0 or
	 * restarts through initData.
	 */
	private void fail(){
		System.out.println("I fail");
		failNum++;
		flag=-1;//结束标志位
		//提示对话框
		new AlertDialog.Builder(this).setTitle("胜局").setMessage("小意思，刚才不是我一时糊涂，你就不可能胜我").setIcon(R.drawable.win)
	    .setPositiveButton("查看比分", new DialogInterface.OnClickListener() { 
	        @Override 
	        public void onClick(DialogInterface dialog, int which) {	
	        	//前往新的activity，显示比分
	    		Intent intent=new Intent();
	    		intent.setClass(BrivoRioActivity.this,ScoreResult.class);//从本页面转去ScoreResult页面
	    		intent.putExtra("winNum",winNum);//以winNum为键名传递比分
	    		intent.putExtra("failNum",failNum);//以failNum为键名传递比分
	    		intent.putExtra("drawNum",drawNum);//以drawNum为键名传递比分
	    		
	    		BrivoRioActivity.this.startActivityForResult(intent, 0);//requestCode用来判断是哪个窗口发过来的，下一个activity结束时执行下面的onActivityResult
	        } 
			}).setNegativeButton("重新开始", new DialogInterface.OnClickListener() { 
			    @Override 
			    public void onClick(DialogInterface dialog, int which) {
			    	initData();
			    }
		}).show();	
		 // show() returns at once, so the board is locked while the dialog is still up; the
		 // buttons come back only when a new game gives the player a turn.
		 lockImageButton();
	}
	/**
	 * Runs when the computer has completed a line, counts it in winNum and ends the game like
	 * fail, using request code 1 for the score screen.
	 */
	private void win(){
		System.out.println("I win");
		winNum++;
		flag=-1;//结束标志位
		new AlertDialog.Builder(this).setTitle("败局").setIcon(R.drawable.fail)
	    .setMessage("哈哈，怎么样，服气吗？要不再来一局")
	    .setPositiveButton("查看比分", new DialogInterface.OnClickListener() { 
	        @Override 
	        public void onClick(DialogInterface dialog, int which) {	
	        	//前往新的activity，显示比分
	    		Intent intent=new Intent();
	    		intent.setClass(BrivoRioActivity.this,ScoreResult.class);//从本页面转去ScoreResult页面
	    		intent.putExtra("winNum",winNum);//以winNum为键名传递比分
	    		intent.putExtra("failNum",failNum);//以failNum为键名传递比分
	    		intent.putExtra("drawNum",drawNum);//以drawNum为键名传递比分
	    		BrivoRioActivity.this.startActivityForResult(intent, 1);//requestCode用来判断是哪个窗口发过来的，下一个activity结束时执行下面的onActivityResult
	        } 
			}).setNegativeButton("重新开始", new DialogInterface.OnClickListener() { 
	        @Override 
	        public void onClick(DialogInterface dialog, int which) {
	    		initData();
	        } 
		}).show();	
		 lockImageButton();
	}
	
	/**
	 * Reached with flag 3 when the board is full and no line was made; it counts drawNum and uses
	 * request code 2.
	 */
	private void draw(){
		System.out.println("draw");
		drawNum++;
		flag=-1;//结束标志位
		new AlertDialog.Builder(this).setTitle("平局").setIcon(R.drawable.draw)
	    .setMessage("哈哈，加油啊，虽然是平局，但是你还是没有战胜我啊")	    .setPositiveButton("查看比分", new DialogInterface.OnClickListener() { 
	        @Override 
	        public void onClick(DialogInterface dialog, int which) {	
	        	//前往新的activity，显示比分
	    		Intent intent=new Intent();
	    		intent.setClass(BrivoRioActivity.this,ScoreResult.class);//从本页面转去ScoreResult页面
	    		intent.putExtra("winNum",winNum);//以winNum为键名传递比分
	    		intent.putExtra("failNum",failNum);//以failNum为键名传递比分
	    		intent.putExtra("drawNum",drawNum);//以drawNum为键名传递比分
	    		BrivoRioActivity.this.startActivityForResult(intent, 2);//requestCode用来判断是哪个窗口发过来的，下一个activity结束时执行下面的onActivityResult
	        } 
			}).setNegativeButton("重新开始", new DialogInterface.OnClickListener() { 
	        @Override 
	        public void onClick(DialogInterface dialog, int which) {
	    		initData();
	        } 
		}).show();	
		 lockImageButton();
	}
	public void judgeWhoIsFirst(){
		Random rand = new Random();
		// nextDouble()*1000 lies in [0,1000), so the remainder by 2.0 is in [0,2) and the cast
		// gives 0 or 1. For example, 0.4567 gives 456.7 % 2.0 = 0.7, which casts to 0, so the
		// player starts.
		int whoIsFirst=(int) (rand.nextDouble() * 1000.0 % 2.0);//随机决定谁先走
		if(whoIsFirst%2==0)//对手先走
		 {
			textView1.setText(prompt[1]);//设置上面一行字
			// The countdown only recolours the prompt and blanks it after 3.7 s; play does not
			// wait for it.
			TimeCount tcc=new TimeCount(3700,500);
			tcc.start();
			flag=0;
			unlockImageButton();
		 }
		else//我先走
		{
			textView1.setText(prompt[2]);
			TimeCount tcc=new TimeCount(3700,500);
			tcc.start();
			// With flag 1, totalDo goes to case 1 and the computer moves on the empty board.
			flag=1;
			totalDo();
		}
	}
	/**
	 * Chooses and plays one computer move in priority order; each branch marks the cell red, sets
	 * loc to 1 and calls totalDo to settle the result. calcInspireNumAndChooseBestLoc also runs up
	 * front, and every cell it tries is cleared again, so canWin and testDanger see the real
	 * board.
	 */
	public void howShouldIdo(){

		int i=0;
		int j=0;
		
		i=calcInspireNumAndChooseBestLoc();//i=best
		
		if(i==-3){
			flag=-3;
		}
		else{
			//1.如果走一步能赢，则赢
			i=canWin();
			// A row summing to 2 has exactly one empty cell, so one piece is placed. totalDo then
			// sees flag 2, win resets flag to -1, and the remaining loop steps find no empty cell
			// in that row.
			if(i!=-1){//i是下一步赢的list的序号 0-7 
				System.out.println("I can win");
				for(j=1;j<4;j++){//扫描 序号list里面的三个位置
					if(loc[winLines[i][j]]==0){//找到空位
						ibAry[winLines[i][j]].setImageDrawable(getResources().getDrawable(R.drawable.red));//在刚才空位上填上自己的
						loc[winLines[i][j]]=1;//在自家位置上设立变量
						flag=2;//自己赢了不用下了
						totalDo();
					}
				}
			}
			else{//2.如果下一步不能赢，那可不可以阻止对方赢
				// Reached only when no row sums to 2; a row at -2 means the player wins next move
				// unless its empty cell is taken.
				i=testDanger();//找到序号
				if(i!=-1){//I'm danger
					System.out.println("I'm Danger");//  i是下一步对方赢的list的序号 
					for(j=1;j<4;j++){
						// A sum of -2 has exactly one empty cell, so exactly one block is placed.
						// totalDo ends the game as a draw if the block filled the board; else flag
						// 0 leaves the turn with the player once case 1 unlocks the buttons.
						if(loc[winLines[i][j]]==0){
							textView1.setText(prompt[3]);
							TimeCount tcc=new TimeCount(3700,500);
							tcc.start();
							ibAry[winLines[i][j]].setImageDrawable(getResources().getDrawable(R.drawable.red));
							loc[winLines[i][j]]=1;//在自家位置上设立变量
							flag=0;//对方还没赢
							totalDo();
						}
					}
				}
				else{//3.选择最高灵感点
					// Reached when neither side has two in a row; the returned cell has passed
					// testFutureDanger.
					i=calcInspireNumAndChooseBestLoc();//i=best
					if(i!=-1){
						System.out.println("I will choose a best location" );
						ibAry[i].setImageDrawable(getResources().getDrawable(R.drawable.red));
				    	loc[i]=1; 	    	
				    	flag=0;//对方还没赢
				    	totalDo();
					}
				}
			}
		}
	}

	/**
	 * Scans rows 0-7 in order and returns the first whose sum is 2 (two computer pieces and an
	 * empty cell), or -1 otherwise. On a hit it also sets flag to 2, even when testFutureDanger
	 * calls it only to probe a trial board.
	 */
	public int canWin(){
		
		int i=0;
		int j=0;
		for(i=0;i<8;i++){
				j=loc[winLines[i][1]]+loc[winLines[i][2]]+loc[winLines[i][3]];//每次计算本行加和
				if (j==2){//两个红的，一个空位
					flag=2;//赢了
					break;
				}
		}
		// After a full scan with no hit, i is 8 and j holds row 7's sum, so the test on j decides
		// the -1.
		if(j!=2){
			i=-1;
		}
		return i;
	}
	/**
	 * Same scan as canWin, but for a sum of -2 (two player pieces and an empty cell); it leaves
	 * flag alone.
	 */
	public int testDanger(){
		int i=0;
		int j=0;
		
		for(i=0;i<8;i++){
				j=loc[winLines[i][1]]+loc[winLines[i][2]]+loc[winLines[i][3]];//每次计算本行加和
				if (j==-2){//两个蓝的，一个空位
					break;
				}
		}
		if(j!=-2){
			i=-1;
		}
		return i;
	}
	/**
	 * Tries the player on each empty cell in turn and counts the rows that would then sum to -2.
	 * The count restarts for each cell, and the loop stops on the cell after one reaches 2, so a
	 * result above 1 means a fork exists and testDangerNumLoc is the forking cell. Otherwise the
	 * result is the count for the last empty cell.
	 */
	public int testDangerNum(){//对手在某个空位落子后，返回对手可一步取胜的行数
		
		System.out.println("start testDangerNum" );
		for(int i=0;i<9;i++)System.out.print(loc[i] );//打印下看看loc的值
		System.out.println("" );
		int temp=0;
		int i=-1;
		for(int t=0;t<9;t++){
			if(temp>=2)
				break;
			System.out.println("Scan "+t );
			if(loc[t]!=0){
				continue;//不是空的
			}
			
			temp=0;
			// Temporarily plays the player here; the following loop reads the board with this
			// piece, and loc[t] is cleared right after.
			loc[t]=-1;
			for(i=0;i<8;i++){
				if(loc[winLines[i][1]]+loc[winLines[i][2]]+loc[winLines[i][3]]==-2){
					System.out.println("find "+loc[winLines[i][1]]+"  "+loc[winLines[i][2]]+"  "+loc[winLines[i][3]] );
					temp++;
				}
			}
			loc[t]=0;
			// Written for every scanned empty cell, so after the loop it names the last one
			// scanned.
			testDangerNumLoc=t;
			
		}
		System.out.println("end testDangerNum" );
		System.out.println("DangerNum="+temp );
		return temp;
	}
	/**
	 * Returns 1 if the computer may play test and -1 if not. With a trial computer piece there and
	 * no player fork, the cell is accepted. With a fork, it is accepted only if the computer then
	 * has a row at 2 whose empty cell is not the fork cell, because the player's forced block then
	 * cannot also fork. loc[test] is cleared on every return path.
	 */
	public int testFutureDanger(int test){ 
		loc[test]=1;
		if(testDangerNum()>1){
				int winLoc=-1;
				int winRow=-1;  
				// canWin is called twice here and sets flag to 2 each time it finds a row.
				if( canWin()!=-1){
					//再放一个棋子在test位置以后，扫描整个棋盘看是否有具备胜利的可能，
					//如果有的话，就看这个点的位置是否跟testDangerNumLoc一样，
					//不一样则可行，一样则视为危险。
					winRow= canWin();// 找到了winLoc  
					// A sum of 2 leaves exactly one empty cell in the row, so winLoc gets one
					// value.
					for(int j=1;j<4;j++){
						if(loc[winLines[winRow][j]]==0){
							winLoc= winLines[winRow][j];
						}
					}
					System.out.println("important  info    "+testDangerNumLoc+"   "+winLoc+"  Row="+winRow );
					// Example: player at 0 and 8, computer at 4, test 2. The player at 6 makes
					// rows 6-7-8 and 0-3-6 sum to -2, so testDangerNumLoc is 6; canWin finds row
					// 2-4-6 with 6 empty, winLoc is 6, and cell 2 is rejected because the forced
					// block would also be the fork.
					if( testDangerNumLoc==winLoc){
						loc[test]=0; 
						return -1;
					}
					loc[test]=0;
					return 1;
				}
				// A fork with no computer threat to force a block rejects the cell.
				loc[test]=0;
				return -1;
		}
		loc[test]=0;
		return 1;
	}
	//---------------------判断灵感数
	public int calcInspireNumAndChooseBestLoc(){
		// Each cell's score adds, for every line through it, the absolute sum of the other two
		// cells, weighting the centre 4 and a corner 2 in diagonal pairs. The absolute value makes
		// two pieces of one side score high whether they belong to the computer or the player,
		// while mixed pieces cancel. The centre gets a flat +1, so on an empty board cell 4 scores
		// 1 and every other cell scores 0.
		inspirenum[0]=Math.abs(loc[1]+loc[2])+Math.abs(loc[3]+loc[6])+Math.abs(loc[4]*4+loc[8]*2);
		inspirenum[1]=Math.abs(loc[0]+loc[2])+Math.abs(loc[4]*4+loc[7]);
		inspirenum[2]=Math.abs(loc[0]+loc[1])+Math.abs(loc[4]*4+loc[6]*2)+Math.abs(loc[5]+loc[8]);
		
		inspirenum[3]=Math.abs(loc[0]+loc[6])+Math.abs(loc[4]*4+loc[5]);
		inspirenum[4]=Math.abs(loc[0]*2+loc[8]*2)+Math.abs(loc[1]+loc[7])+Math.abs(loc[2]*2+loc[6]*2)+Math.abs(loc[3]+loc[5])+1;
		inspirenum[5]=Math.abs(loc[2]+loc[8])+Math.abs(loc[3]+loc[4]*4);
		
		inspirenum[6]=Math.abs(loc[0]+loc[3])+Math.abs(loc[2]*2+loc[4]*4)+Math.abs(loc[7]+loc[8]);
		inspirenum[7]=Math.abs(loc[1]+loc[4]*4)+Math.abs(loc[6]+loc[8]);
		inspirenum[8]=Math.abs(loc[0]*2+loc[4]*4)+Math.abs(loc[2]+loc[5])+Math.abs(loc[6]+loc[7]);
		
		
		//根据已经算好的灵感值选择棋子的位置
		int max=-3;
		// An odd cell (edge) must beat the current maximum, while an even cell (corner or centre)
		// only has to match it, so among equal scores the highest-indexed even cell wins. Scores
		// are never negative, so starting at -3 lets the first empty cell be taken. On an empty
		// board, 0 and then 2 are taken, 4 wins with 1, and 6 and 8 at 0 do not match it.
		int maxLoc=-1;
		int w=0;
		for(w=0;w<9;w++){
			if(loc[w]==0){//没有下棋；同分时优先偶数点（角和中心）
				if( (w%2==1) && inspirenum[w]>max){
					max=inspirenum[w];
					maxLoc=w;
				}
				else if( (w%2==0) && (inspirenum[w]>=max) ){
					max=inspirenum[w];
					maxLoc=w;
				}
			}
		}
			
		//寻找最高灵感点，检测下一次是否危险
		System.out.println("bestLoc is  "+maxLoc);
			// temp holds the cells that testFutureDanger rejected, one slot per cell, and tempflag
			// points at the last filled slot.
			int temp[]={-1,-1,-1,-1,-1,-1,-1,-1,-1};
			int tempflag=-1;
		System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa1   ");
			// Each pass tests the current choice. A rejected cell is stored, and the best
			// remaining empty cell not in temp is picked by the same tie rule; testFutureDanger
			// runs twice per pass, once inside the log line.
			while(true){
				System.out.println("tempflagfirst= "+tempflag+" \nWarn:  testFutureDanger=  "+testFutureDanger(maxLoc) );
				if(testFutureDanger(maxLoc)!=-1){
					break;
				}
				
					//会出现危险，则记住本次的maxLoc
					System.out.println("find danger  maxLoc  "+maxLoc+"    tempFlag=  "+tempflag);
					tempflag++;
					System.out.println("tempflag= "+tempflag);
					temp[tempflag]=maxLoc;

					//恢复变量
					max=-3;
					maxLoc=-1;
					
					//寻找另外一个最高灵感点，且不在temp中，
					for(w=0;w<9;w++)System.out.print(" "+temp[w]); System.out.println("------------------------------------------");
					for(w=0;w<9;w++){
						System.out.print(" "+inspirenum[w]);
					}
					for(w=0;w<9;w++){
						System.out.println("find another best location"+w);
						int nextStep=0;
						//判断w是不是temp的成员，同时w也不能是已经设了子的
						for(int t=0;t<9;t++){
							// Skips w if it was rejected before or is occupied.
							if( (w==temp[t])||(loc[w]!=0)){
								nextStep=1;
								break;
							}
						}
						if(nextStep==1){continue;}
						System.out.println("starting find another best location "+w); 
						if(loc[w]==0){//没有下棋；同分时优先偶数点（角和中心）
							if( (w%2==1) && inspirenum[w]>max){
								max=inspirenum[w];
								maxLoc=w;
							}
							else if( (w%2==0) && (inspirenum[w]>=max) ){
								max=inspirenum[w];
								maxLoc=w;
							}
						}	
					}
				
				System.out.println("maxLoc= "+maxLoc);
			}
		System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa2" );
			
		//返回测试通过的最高灵感点
		return maxLoc;
	}
	
	public void lockImageButton(){
		for(int i=0;i<9;i++){
			ibAry[i].setEnabled(false);
		}
		System.out.println("lockImageButton  flag="+flag );
	}
	public void unlockImageButton(){
		for(int i=0;i<9;i++){
			ibAry[i].setEnabled(true);
		}
		System.out.println("unlockImageButton  flag="+flag );
	}
	/**
	 * Clears the board and images, locks the buttons, and through flag -1 lets totalDo pick the
	 * starter, so the next game begins at once; the tallies are left as they are.
	 */
	public void initData(){
		flag=-1;
		for(int i=0;i<9;i++){//初始化
			loc[i]=0;
			inspirenum[i]=0;
			ibAry[i].setImageDrawable(getResources().getDrawable(R.drawable.write));
	    }
		lockImageButton();
		totalDo();
	}
	/**
	 * A full board counts as a draw. totalDo tests for a line, the player's or the computer's, first.
	 */
	public boolean judgeDraw(){ 
		for(int i=0; i<9; i++){
			if( loc[i]==0 ){
				return false;
			}
		}
			return true;
	}
	/**
	 * True when any row sums to -3, meaning the player holds all three cells; the computer's line
	 * arrives as flag 2 instead.
	 */
	public boolean judgeFail(){
			int i=0;
			
			for(i=0;i<8;i++){
					if(loc[winLines[i][1]]+loc[winLines[i][2]]+loc[winLines[i][3]]==-3){
								return true;
					}
			}
			return false;
	}
	
	
	//菜单类
	@Override 
	public boolean onCreateOptionsMenu(Menu menu) { 
	    // Ids 0-3 are what onOptionsItemSelected switches on; the exit item is given order 2 so
	    // that it sorts after the others.
	    menu.add(Menu.NONE, 0, 0, "重玩").setIcon(R.drawable.menu_refresh);//依次是： 组号，ID号，菜单的排列顺序，菜单显示的名字 
	    menu.add(Menu.NONE, 1, 0, "比分").setIcon(R.drawable.menu_look); 
	    menu.add(Menu.NONE, 2, 0, "关于").setIcon(R.drawable.menu_about); 
	    menu.add(Menu.NONE, 3, 2, "退出").setIcon(R.drawable.menu_exit); 
	    return super.onCreateOptionsMenu(menu);
	}
	
	@Override 
	public boolean onOptionsItemSelected(MenuItem item) { 
	    super.onOptionsItemSelected(item); 
	    // Restart goes through initData, so a game in progress is dropped without changing any
	    // tally.
	    switch (item.getItemId()) { 
		    case 0: //重玩一盘
		    	//把前面的重新开始初始化一下
		    	initData();
		        break; 
		    case 1: 	
		    	openScoreRes();
		        break; 
		    case 2: 
		    	openAboutDialog();	
		        break; 
		    case 3: 
		    	configExit();
		        break; 
	    } 
	    return true;
	} 

	public void openAboutDialog(){
		new AlertDialog.Builder(this).setTitle("关于").setMessage("软件名 ---- 智力大冲关\n版本     ---- 1.1\n\n改进算法，赢得概率基本为0\n\n\nAll Right Reserved")
	    .setPositiveButton("确认", new DialogInterface.OnClickListener() { 
	        @Override 
	        public void onClick(DialogInterface dialog, int which) {	
	        } 
		}).show();	
	}
	/**
	 * Sends the same extras as the end-of-game dialogs, with request code 3; onActivityResult
	 * ignores the request code and acts on the result code alone.
	 */
	public void openScoreRes(){
    	//前往新的activity，显示比分
		Intent intent=new Intent();
		intent.setClass(BrivoRioActivity.this,ScoreResult.class);//从本页面转去ScoreResult页面
		intent.putExtra("winNum",winNum);//以winNum为键名传递比分
		intent.putExtra("failNum",failNum);//以failNum为键名传递比分
		intent.putExtra("drawNum",drawNum);//以drawNum为键名传递比分
		BrivoRioActivity.this.startActivityForResult(intent, 3);
	}
	public void configExit(){
		new AlertDialog.Builder(this).setTitle("退出提示").setIcon(R.drawable.runaway)
	    .setMessage("害怕了吗，真的不敢比了吗？")
	    .setPositiveButton("害怕了", new DialogInterface.OnClickListener() { 
	        @Override 
	        public void onClick(DialogInterface dialog, int which) {	
	        	 // Ends the whole process, not just this activity.
	        	 System.exit(0);
	        } 
		}).setNegativeButton("接着比", new DialogInterface.OnClickListener() { 
	        @Override 
	        public void onClick(DialogInterface dialog, int which) {
	        } 
		}).show();	
	}
	
	@Override
    //requestCode的值，是我们在调用startActivityForResult（Intent intent，（int）requestCode）时指定的值
		// resultCode的值，则是被调用activity中，setResult使用的值。
		//data的值，即被调用的activity返回的数据。
		//resultCode为1时重新开始，为2时重新开始并清空比分
       protected void onActivityResult (int requestCode, int resultCode, Intent data){   
		  // Any other result code leaves the board and the tallies as they were.
		  switch (resultCode) {  
		  case 1:
			  this.initData();//初始化
		  	break;
		  case 2:
			  this.initData();//初始化
			  // initData does not read the tallies, so clearing them after it gives the same
			  // result as clearing them before.
			  winNum=0;
			  failNum=0;
			  drawNum=0;
		  	break;
		  }
       }

    /**
     * Cycles the prompt's colour. i advances once per tick and wraps around colors.
     */
    class TimeCount extends CountDownTimer{
	    String info;
	    int i=0;
	    
		/**
		 * Both values go straight to CountDownTimer; every caller passes 3700 and 500.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// 3700 ms at 500 ms gives eight ticks; i wraps, so it always indexes colors.
			textView1.setTextColor(colors[i]);
			textView1.setText("");//清空那行字
		}

		@Override
		public void onTick(long millisUntilFinished) {//倒计时期间切换提示文字颜色
			textView1.setTextColor(colors[i]);
			System.out.println(millisUntilFinished );
			i=(i+1)%colors.length;//颜色下标
		}	
	}
	
}
