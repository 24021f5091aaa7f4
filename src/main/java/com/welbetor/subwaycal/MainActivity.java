/*
 * Lets the user pick a start and an end station on a subway network with four spinners, then shows
 * a route computed by SubwayGraph. setSpinner fills both line spinners from subwayNumArr. Picking
 * a line refills the matching station spinner from the same row of subwayStationArr. A press of
 * the submit button builds the graph once from the three static tables, asks it for paths between
 * the two selected station names, and writes the plans into the result text view. The activity
 * also shows an interstitial and a banner ad through Mvad, opens an about dialog from the menu,
 * and starts PicActivity when the image is tapped.
 */
package com.welbetor.subwaycal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.mediav.ads.sdk.adcore.Mvad;
import com.mediav.ads.sdk.interfaces.IMvAdEventListener;
import com.mediav.ads.sdk.interfaces.IMvBannerAd;
import com.mediav.ads.sdk.interfaces.IMvInterstitialAd;
import com.welbetor.dijkstra.SubwayGraph;

public class MainActivity extends Activity {
	//variable area
	private static String[] subwayNumArr =  {"1号线","2号线","4号线","5号线","6号线","7号线","8号线","9号线","10号线",
		"13号线","14号线","14号线[东]","15号线","八通线","房山线","昌平线","亦庄线"};
	
	/**
	 * Row i lists the stations of the line named at subwayNumArr[i] in travel order. The spinner
	 * listeners index this table by the line spinner's position, so the two arrays must keep the
	 * same order. Some names appear in more than one row, such as 西单站 in rows 0 and 2. Rows 1 and
	 * 8 begin and end with the same station. Row i of stationDis holds one weight fewer than row i
	 * here; for example, row 0 pairs 23 stations with 22 weights.
	 */
	private static String[][] subwayStationArr = {
		{"苹果园站","古城站","八角游乐园站","八宝山站","玉泉路站","五棵松站","万寿路站","公主坟站","军事博物馆站","木樨地站","南礼士路站","复兴门站","西单站",
			"天安门西站","天安门东站","王府井站","东单站","建国门站","永安里站","国贸站","大望路站","四惠站","四惠东站"},	
		{"西直门站","车公庄站","阜成门站","复兴门站","长椿街站","宣武门站","和平门站","前门站","崇文门站","北京站","建国门站","朝阳门站","东四十条站","东直门站",
			"雍和宫站","安定门站","鼓楼大街站","积水潭站","西直门站"},
		{"天宫院站","生物医药基地站","义和庄站","黄村火车站","黄村西大街站","清源路站","枣园站","高米店南站","高米店北站","西红门站","新宫站","公益西桥站","角门西站","马家堡站",
		"北京南站","陶然亭站","菜市口站","宣武门站","西单站","灵境胡同站","西四站","平安里站","新街口站",	"西直门站","动物园站","国家图书馆站","魏公村站","人民大学站","海淀黄庄站","中关村站","北京大学东门站",
		"圆明园站","西苑站","北宫门站","安河桥北站"},
		{"宋家庄站","刘家窑站","蒲黄榆站","天坛东门站","磁器口站","崇文门站","东单站","灯市口站","东四站",
			"张自忠路站","北新桥站","雍和宫站","和平里北街站","和平西桥站","惠新西街南口站","惠新西街北口站","大屯路东站","北苑路北站","立水桥南站","立水桥站","天通苑南站","天通苑站","天通苑北站"},
		{"海淀五路居站","慈寿寺站","花园桥站","白石桥南站","车公庄西站","车公庄站","平安里站","北海北站","南锣鼓巷站","东四站","朝阳门站","东大桥站","呼家楼站","金台路站",
			"十里堡站","青年路站","褡裢坡站","黄渠站","常营站","草房站","物资学院路站","通州北关站","通运门站","北运河西站",
			"北运河东站","郝家府站","东夏园站","潞城站"},
		{"北京西站","湾子站","达官营站","广安门内站","菜市口站","虎坊桥站","珠市口站","桥湾站","磁器口站","广渠门内站","广渠门外站",
			"双井站","九龙山站","大郊亭站","百子湾站","化工站","南楼梓庄站","欢乐谷景区站","垡头站","双合站","焦化厂站"},
		{"南锣鼓巷站","什刹海站","鼓楼大街站","安德里北街站","安华桥站","北土城站","奥体中心站","奥林匹克公园站",
			"森林公园南门站","林萃桥站","永泰庄站","西小口站","育新站","霍营站","回龙观东大街站","平西府站","育知路站","朱辛庄站"},
		{"郭公庄站","丰台科技园站","科怡路站","丰台南路站","丰台东大街站","七里庄站","六里桥站","六里桥东站","北京西站"
			,"军事博物馆站","白堆子站","白石桥南站","国家图书馆站"},
		{"巴沟站","火器营站","长春桥站","车道沟站","慈寿寺站","西钓鱼台站","公主坟站","莲花桥站","六里桥站","西局站","泥洼站","丰台站","首经贸站","纪家庙站","草桥站","角门西站","角门东站","大红门站","石榴庄站","宋家庄站","成寿寺站","分钟寺站","十里河站","潘家园站","劲松站","双井站","国贸站","金台夕照站","呼家楼站","团结湖站","农业展览馆站","亮马桥站","三元桥站","太阳宫站","芍药居站","惠新西街南口站","安贞门站","北土城站","健德门站","牡丹园站","西土城站","知春路站","知春里站","海淀黄庄站","苏州街站","巴沟站"},
		{"西直门站","大钟寺站","知春路站","五道口站","上地站","西二旗站","龙泽站","回龙观站","霍营站","立水桥站","北苑站","望京西站","芍药居站","光熙门站","柳芳站","东直门站"},
		{"张郭庄站","园博园站","大瓦窑站","郭庄子站","大井站","七里庄站","西局站"},
		{"金台路站","朝阳公园站","枣营站","东风北桥站","将台站","高家园站","望京南站","阜通站","望京站","东湖渠站","来广营站","善各庄站"},
		{"清华东路西口站","六道口站","北沙滩站","奥林匹克公园站",	"\t安立路站","大屯路东站","关庄站","望京西站","望京站","望京东站","崔各庄站","马泉营站","孙河站","国展站","花梨坎站","后沙峪站","南法信站","石门站","顺义站","俸伯站"},
		{"四惠东站","高碑店站","传媒大学站","双桥站","管庄站","八里桥站","通州北苑站","果园站","九棵树站","梨园站","临河里站","土桥站"},
		{"郭公庄站","大葆台站","稻田站","长阳站","篱笆房站","广阳城站","良乡大学城北站","良乡大学城站","良乡大学城西站","良乡南关站","苏庄站"},
		{"西二旗站","生命科学园站","朱辛庄站","巩华城站","沙河站","沙河高教园站","南邵站"},
		{"宋家庄站","肖村站","小红门站","旧宫站","亦庄桥站","亦庄文化园站","万源街站","荣京东街站","荣昌东街站",
			"同济南路站","经海路站","次渠南站","次渠站","亦庄火车站"}
	
	};
	//相应路线的边权
		private static double [][] stationDis 
		={
			{2.6,1.9,2.0,1.5,1.8,1.8,1.3,1.2,1.2,1.4,0.4,1.5,1.3,0.9,0.8,0.7,1.2,1.4,0.8,1.4,1.7,1.7},
			{0.9,1.0,1.8,1.2,0.9,0.9,1.2,1.6,1.0,1.0,1.8,1.0,0.8,2.2,0.8,1.2,1.8,1.9},
			{1.8,2.0,2.0,1.0,1.2,1.2,1.2,1.2,1.7,5.1,2.8,1.0,0.9,1.4,1.4,1.2,1.1,0.8,1.0,0.9,1.1,1.1,1.0,1.4,1.5,1.9,1.1,1.1,0.9,0.9,1.3,1.7,1.3,1.4},
			{1.7,0.8,1.9,1.2,0.9,0.8,0.9,0.8,1.1,0.8,0.9,1.2,1.1,1.0,1.1,1.8,3.0,1.3,1.3,1.5,1.0,0.9},
			{1.5,1.4,1.2,1.6,0.9,1.4,1.3,1.3,1.9,1.4,1.7,0.8,1.5,2.0,1.3,4.0,1.2,1.9,1.4,2.115,2.557,1.468,1.543,1.599,0.929,1.346,1.194},
			{0.935,0.734,1.874,1.374,0.885,1.205,0.869,1.016,1.138,1.332,1.241,1.311,0.781,0.865,0.903,1.464,0.906,1.679,1.304,1.021},
			{1.0,1.2,1.1,1.3,1.0,0.9,1.5,1.2,2.5,2.6,1.0,1.5,1.9,1.2,2.0,2.0,2.3},
			{1.4,0.8,1.0,1.6,1.3,1.9,1.3,1.2,1.4,1.9,1.1,1.1},
			{1.6,0.8,1.4,1.4,1.2,2.4,1.1,2.4,1.6,0.7,0.9,1.7,1.2,1.6,1.7,1.2,1.2,1.3,1.3,1.7,1.1,1.8,1.2,1.0,0.9,1.7,0.9,0.7,1.1,0.8,0.9,1.5,1.7,1.0,1.7,1.0,1.0,1.1,1.0,1.3,1.1,1.1,1.0,1.0,1.0},
			{2.8,1.2,1.9,5.0,2.5,3.6,1.4,2.1,4.8,2.3,6.7,2.2,1.1,1.1,1.8},
			{1.3,4.1,1.2,2.0,1.6,0.8},
			{1.085,1.221,2.173,1.6,1.171,0.676,1.168,0.903,1.283,1.1,1.364},
			{1.144,1.337,1.999,1.368,0.938,1.087,2.071,1.8,1.7,2.2,2.0,3.4,3.4,1.6,3.4,4.6,2.7,1.4,2.5},
			{1.4,2.0,1.9,1.9,1.8,1.7,1.5,1.0,1.2,1.3,0.8},
			{1.5,6.5,4.0,2.2,1.5,2.0,1.2,1.7,1.3,1.3},
			{5.4,2.4,3.8,2.0,2.0,5.4},
			{2.6,1.3,2.4,2.0,1.0,1.5,1.3,1.4,2.3,2.3,2.1,1.3,1.3}
			};


		//value area
		//定义起点终点
		private Spinner fromSubWayNum =null;
		private Spinner fromSubWayStation = null;
		private Spinner toSubWayNum = null;
		private Spinner toSubWayStation =null;
		private Button submitButton =null;
		private TextView resultTextView = null;
		
		//定义适配器
		ArrayAdapter<String> SubWayNumAdapter = null;
		/**
		 * Replaced by a new adapter whenever a line is chosen in the end line spinner, just as
		 * SubWayStationAdapter is for the start line spinner.
		 */
		ArrayAdapter<String> SubWayStationAdapter = null;
		ArrayAdapter<String> SubWayStationAdapter2 = null;
		
		/**
		 * Created on the first submit click and kept for the life of the activity; later clicks
		 * call reInit on it instead of rebuilding it from the tables.
		 */
		SubwayGraph subway = null;
		//可点击的图片
		private ImageView imageView =null;
		
		//插页广告
		private IMvInterstitialAd interstitialAd = null;
		//banner广告
		private RelativeLayout adContainer = null;
		private IMvBannerAd bannerad = null;
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The layout must be set before setSpinner and the findViewById calls below, because
			// those calls look up views in this layout.
			setContentView(R.layout.activity_main);
			//获取下拉列表
			setSpinner();
			submitButton=findViewById(R.id.submit);
			submitButton.setOnClickListener(new ButtonClickListener());
			
			resultTextView = findViewById(R.id.textResult);
			imageView = findViewById(R.id.dynamic_item_image);
			imageView.setOnClickListener(new ImageClickListener());
			
			//设置插页广告
			interstitialAd =  Mvad.showInterstitial(this,"YOUR_INTERSTITIAL_AD_ID" , false);
	        // Every callback in this listener is empty, so ad events cause no action in the
	        // activity.
	        interstitialAd.setAdEventListener(new IMvAdEventListener()
	        {
				@Override
				public void onAdviewGotAdSucceed() {}
				@Override
				public void onAdviewGotAdFail() {}
				@Override
				public void onAdviewIntoLandpage() {}
				@Override
				public void onAdviewDismissedLandpage() {}
				@Override
				public void onAdviewClicked() {}
				@Override
				public void onAdviewClosed() {}
				@Override
				public void onAdviewDestroyed() {}
			});
			
			//设置banner广告
			adContainer = findViewById(R.id.banner_adcontainer);
			// The banner is drawn inside the container view taken from the layout, so that view
			// must exist in activity_main.
			bannerad = Mvad.showBanner(adContainer, this , "YOUR_BANNER_AD_ID" , false);
		}

		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			return true;
		}

		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {

			// Any menu item other than action_about closes the activity; both branches then fall
			// through to the superclass handler.
			if(item.getItemId()==R.id.action_about)
			{
				openOptionsDialog();
			}
			else
				finish();
			return super.onOptionsItemSelected(item);
		}
		
		//创建AlertDialog
		private void openOptionsDialog()
		{
			// The OK button's listener does nothing; pressing it only closes the dialog.
			new AlertDialog.Builder(this).setTitle(R.string.app_about).setMessage(R.string.app_about_msg).
			setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {}
			}).show();
		}
		
		/**
		 * 获取计算出的路径
		 * @return
		 */
		private String CalPath(int fromSubWayNum,int toSubWayNum,int iFromSubWayStation,int iToSubWayStation)
		{
			String result="";
			// Only a trip on a single line is handled; for two different lines the result stays
			// the empty string.
			if(fromSubWayNum==toSubWayNum)
			{
				for(int i=iFromSubWayStation;iFromSubWayStation>iToSubWayStation?i>=iToSubWayStation:i<=iToSubWayStation;)
				{
					result=result+subwayStationArr[fromSubWayNum][i]+",";
					if(iFromSubWayStation>iToSubWayStation)
						i--;
					else
						i++;
				}
			}
			return result;
		}
		
		/**
		 * 设置下拉列表
		 */
		private void setSpinner()
		{
			//开始站选择
			fromSubWayNum = findViewById(R.id.fromsubwayNum);
			fromSubWayStation = findViewById(R.id.fromsubwayStation);
			//结束站点选择
			toSubWayNum = findViewById(R.id.tosubwayNum);
			toSubWayStation=findViewById(R.id.tosubwayStation);
			//第一个下拉菜单
			SubWayNumAdapter=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_item,subwayNumArr);
			fromSubWayNum.setAdapter(SubWayNumAdapter);
			// Row 13 (八通线) is preselected for the start and row 1 (2号线) for the end. The station
			// adapters below are built from rows 13 and 1 so the initial station lists match.
			fromSubWayNum.setSelection(13, true);
			// Both line spinners share the one SubWayNumAdapter built from subwayNumArr.
			toSubWayNum.setAdapter(SubWayNumAdapter);
			toSubWayNum.setSelection(1,true);
			//第二个下拉菜单
			SubWayStationAdapter=new ArrayAdapter<String>(MainActivity.this,android.R.layout.simple_spinner_item,subwayStationArr[13]);
			fromSubWayStation.setAdapter(SubWayStationAdapter);
			fromSubWayStation.setSelection(0,true);
			
			SubWayStationAdapter2=new ArrayAdapter<String>(MainActivity.this,android.R.layout.simple_spinner_item,subwayStationArr[1]);
			toSubWayStation.setAdapter(SubWayStationAdapter2);
			// The selection listeners are attached only after these preset selections have been
			// made.
			toSubWayStation.setSelection(0,true);
			
			//开始站点第2个菜单绑定函数
			fromSubWayNum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
						 // The position indexes subwayStationArr directly, and a new adapter
						 // replaces the whole station list, so the previous station choice on this
						 // side is dropped.
						 SubWayStationAdapter=new ArrayAdapter<String>(MainActivity.this,android.R.layout.simple_spinner_item,subwayStationArr[position]);
						 fromSubWayStation.setAdapter(SubWayStationAdapter);
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {	}
			});	
			//终点站第2个菜单绑定函数
			toSubWayNum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
					 // Mirrors the start side: the end station list is rebuilt from the row chosen
					 // in the end line spinner.
					 SubWayStationAdapter2=new ArrayAdapter<String>(MainActivity.this,android.R.layout.simple_spinner_item,subwayStationArr[position]);
					 toSubWayStation.setAdapter(SubWayStationAdapter2);
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {	}
		   });	
		}
		public class ButtonClickListener implements View.OnClickListener
		{
			public void onClick(View v) {
				String outResult="";
				// Both station spinners always have an adapter set in setSpinner, and every row of
				// subwayStationArr is non-empty, so the spinners have items to return.
				outResult+="亲，您从"+fromSubWayStation.getSelectedItem().toString()+"站";
				outResult+="到"+toSubWayStation.getSelectedItem().toString()+"最省钱的方案是："; 
				// The graph is built from the static tables on the first click only; later clicks
				// reset it with reInit before a new search.
				if(subway==null){
					subway = new SubwayGraph();
					subway.initEdigList(subwayNumArr, subwayStationArr, stationDis);
				}
				else
				{
					subway.reInit(); //重新初始化
				}
				// Stations are compared by name, not by line and index. Picking 西单站 on 1号线 (row 0)
				// and again on 4号线 (row 2) therefore counts as staying in place and skips the
				// search.
				if(fromSubWayStation.getSelectedItem().toString().equals(toSubWayStation.getSelectedItem().toString())){
					// This replaces the greeting built above, so only this sentence is shown.
					outResult="亲，您就在这儿呢！";
				}
				else
				{
					subway.findNearestPath(fromSubWayStation.getSelectedItem().toString(), toSubWayStation.getSelectedItem().toString());
					// An empty completePathList after findNearestPath is treated as no connection
					// between the two stations.
					if(subway.getCompletePathList().size()>0)
					{
						// When getBest2Plan returns -1, the least-weight route comes first,
						// followed by an alternative heading and then the fewest-transfers route.
						// Otherwise only the fewest-transfers text follows the greeting.
						if(subway.getBest2Plan()==-1)
						{
							outResult+=subway.getOutPutWeightMin();
							outResult+="备选路线：";
							outResult+="换乘少，距离稍长：\n";
						}
						outResult+=subway.getOutPutChangeNumMin();
						outResult+="您一路辛苦！祝您旅途愉快！";
						
					}
					else
					{
						// This overwrites the greeting as well, leaving just the no-route message.
						outResult="亲，道路不通，请您选择其它路线！";
					}
				}
				resultTextView.setText(outResult);
			}
		}
		
		/**
		 * 图片点击监听器
		 */
		public class ImageClickListener implements View.OnClickListener
		{
			@Override
			public void onClick(View v) {
				//new一个显式intent对象，分别指定当前类名和新的Activity类名
				Intent intent = new Intent(MainActivity.this,  
				PicActivity.class);  
				//使用startActivity方法启动Activity
				startActivity(intent);
			}
			
		}
		@Override
		protected void onDestroy()
		{
			super.onDestroy();
			// Passes this activity to Mvad after the superclass teardown, telling it that the
			// activity which showed the interstitial and the banner is gone.
			Mvad.activityDestroy(this);
		}
		
}
