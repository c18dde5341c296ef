/*
 * Plays one audio item from intent extras, shows the lyric line that matches the playback
 * position, and looks up a tapped lyric word in a local dictionary. onCreate reads the extras,
 * wires the controls to an AudioProvider and starts a thread that downloads or reuses the cached
 * lyric file. It then starts playback and a 500 ms loop that refreshes the seek bar, lyric and
 * time text. The lyricReady flag set by the lyric thread gates each refresh, and isActivityStop,
 * toggled by onStart and onStop, pauses the polling. Back goes to the recent tab when albumType is
 * "recent" and to the feed tab otherwise.
 */
package com.garlelia.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garlelia.data.WindDB;
import com.garlelia.data.WordDB;
import com.garlelia.lib.AudioProvider;
import com.garlelia.lib.Global;
import com.garlelia.lib.Logger;
import com.garlelia.lib.LyricParser;
import com.garlelia.util.HttpUtil;
import com.garlelia.util.StringUtil;

import java.io.File;
import java.util.Map;

public class PlayerActivity extends Activity {
	private String AudioUrl;
	/**
	 * Set only when the audio extra holds several URLs separated by "|" or a newline; AudioUrl is
	 * then one entry picked from it.
	 */
	private String[] AudioUrlList;	//多个URL
	private String ScriptUrl;
	private String ID;
	private String Title;
	private String albumType;
	private String albumName;
	private String albumId;
	/**
	 * Stays empty unless the intent carries an albumId, and is handed back to the feed screen when
	 * leaving.
	 */
	private String listUrl="";
	/**
	 * True between onStop and onStart; the polling task skips progress checks while it is set.
	 */
	private boolean isActivityStop=false;
	private LyricParser lyricParser;
	/**
	 * Set by the lyric thread whether parsing succeeded or threw, so progress updates start in
	 * either case once that thread ends.
	 */
	private boolean lyricReady=false;
	private AudioProvider audioProvider=null;
	// UI
	TextView textLyric;
	TextView textTranslate;
	TextView text_word;
	TextView text_pho;
	TextView textTimeSpan;
	SeekBar trackBar;
	ImageButton buttonPause;
	ImageButton buttonStop;
	ImageButton buttonPrevious;
	ImageButton buttonNext;
	

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);
		
		// Must run before the views are set up, because the title, albumType and URLs it fills are
		// used right below.
		this.GetIntentParam();
		Log.i("get extra albumType!!!!!", this.albumType);
		
		// View
		textLyric = (TextView) findViewById(R.id.TextLyric);
		textTranslate = (TextView) findViewById(R.id.TextTranslate);
		textTimeSpan = (TextView) findViewById(R.id.TextTimeSpan);		
		trackBar = (SeekBar) findViewById(R.id.SeekBar01);
		buttonPause = (ImageButton) findViewById(R.id.ButtonPause);
		buttonPrevious = (ImageButton) findViewById(R.id.ButtonPrevious);
		buttonNext = (ImageButton) findViewById(R.id.ButtonNext);
		text_word = (TextView) findViewById(R.id.text_word);
		text_pho = (TextView) findViewById(R.id.text_pho);
		TextView tvPlayerTitle = (TextView) findViewById(R.id.tv_player_title);
		tvPlayerTitle.setText(this.Title);
		
		Typeface fontFace = Typeface.createFromAsset(getAssets(), "font/Lucida Sans Unicode.ttf");
		text_pho.setTypeface(fontFace);
		text_word.setTypeface(fontFace);
		//previous
		buttonPrevious.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Seeks to the time the parser returns as the previous one for the current
				// position.
				Integer current=audioProvider.getPosition();
				long msec=lyricParser.getPrevTime(current.longValue());
				audioProvider.gotoPlay((int)msec);
			}
		});
		//next
		buttonNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Integer current=audioProvider.getPosition();
				// Same as the previous button, but seeks to the next time from the parser.
				long msec=lyricParser.getNextTime(current.longValue());
				audioProvider.gotoPlay((int)msec);
			}
		});
		//pause/play
		buttonPause.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// PauseResume returns whether audio is now playing, so the button shows the pause
				// icon while playing and the play icon while paused.
				boolean isPlay=audioProvider.PauseResume();
				if(isPlay)
				{
					buttonPause.setImageDrawable(getResources().getDrawable(R.drawable.pause));					
				}
				else
				{
					buttonPause.setImageDrawable(getResources().getDrawable(R.drawable.play));
				}
			}
		});
		
		// A range of 0 to 100 makes the bar's progress a percentage, matching gotoPlayPercent and
		// the percent computed in updateProgress.
		trackBar.setMax(100);
		trackBar.setProgress(0);
		trackBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			// Seeks only when the user lets go of the thumb, so dragging does not cause a seek at
			// every step.
			public void onStopTrackingTouch(SeekBar seekBar) {
				audioProvider.gotoPlayPercent(seekBar.getProgress());
			}
		});

		// 点击获取词
		textLyric.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				Layout layout = textLyric.getLayout();

				switch (action) {
				case MotionEvent.ACTION_DOWN:
					// Adds the scroll offset to the touch y so the line is found in layout
					// coordinates, then the touch x gives the character offset inside that line.
					int line = layout.getLineForVertical(textLyric.getScrollY() + (int) event.getY());
					int offset = layout.getOffsetForHorizontal(line,(int) event.getX());
					String content = String.valueOf(textLyric.getText());
					String word = "";
					// GetWordScope returns the start and end of the word around that offset; a
					// range where end is not above start means no word was hit, and nothing
					// changes.
					int[] arr = StringUtil.GetWordScope(content, offset);
					int start = arr[0];
					int end = arr[1];
					if (end > start) {
						word = content.substring(start, end);
						// The highlighted copy replaces the text and stays until the polling loop
						// sees a different lyric line, since that loop only resets the text when
						// the plain string differs.
						SpannableStringBuilder style = new SpannableStringBuilder(content);
						style.setSpan(new BackgroundColorSpan(Color.RED),start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						textLyric.setText(style);
						searchWord(word);
					}
					break;
				}
				// Returning true consumes every touch on the lyric view, not only the press.
				return true;
			}
		});
		
		// The encoded URL is also what the background task below stores in the recent list.
		this.AudioUrl=StringUtil.UrlEncodeFilename(this.AudioUrl);
		Log.d("audio url:",this.AudioUrl);
		audioProvider=AudioProvider.createInstance(this);
		// Only "music" albums ask the provider to check that the audio URL is available.
		if(this.albumType.equalsIgnoreCase("music")){//音乐需检测音频是否可用
			audioProvider.checkAudioAvailable=true;
		}else{
			audioProvider.checkAudioAvailable=false;
		}
		// Lyric loading runs on its own thread, so playback starts without waiting for it.
		this.loadLyric(this.ID);
		// A single URL is a list of one, so the music check has a URL to try.
		audioProvider.audioUrlList=this.AudioUrlList!=null?this.AudioUrlList:new String[]{this.AudioUrl};
		audioProvider.StartPlayAudio(this.AudioUrl,this.ID);
		updateProgress(audioProvider);		
		//=============显示广告条==================
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				showAD();
			}
		};
		//===============保存到数据库中================
		Runnable task = new Runnable() {
			public void run() {
				try {					
					WindDB wdb = new WindDB(PlayerActivity.this, null, null, 2);
					wdb.addRecentItem(PlayerActivity.this.ID, PlayerActivity.this.Title,
							PlayerActivity.this.AudioUrl,PlayerActivity.this.ScriptUrl, PlayerActivity.this.albumType);
					Thread.sleep(3000);
					handler.sendEmptyMessage(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
		Thread adThread = new Thread(task);
		adThread.start();

	}
	/**
	 * RecentActivity opens this screen with albumType "recent", and this check decides where the
	 * back key returns.
	 */
	private boolean checkIsLocal(){
		return this.albumType.equalsIgnoreCase("recent");
	}
	private void showAD() 
	{
       
	}

	/**
	 * The handler is created here on the UI thread and passed to player.checkProgress; it reads
	 * the position from arg1, the track length from arg2 and a download percent under "download"
	 * in the data bundle.
	 */
	private void updateProgress(final AudioProvider player) {
		final Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (lyricParser != null && lyricReady == true) {// 判断是否加载完毕
					int position = msg.arg1;
					int trackLen = msg.arg2;
					Bundle data = msg.getData();
					// A zero length would divide by zero in the percent below, so that update is
					// dropped.
					if(trackLen == 0){
						Log.e("GarleLia", "trackLen=0|devide by zero !!!!!!!!!!!!!!");
						return;
					}
					// For example, position 30000 with length 120000 gives 3000000 / 120000 = 25,
					// so the bar shows 25.
					int percent = position * 100 / trackLen;
					final int downloadPercent = data.getInt("download");
					trackBar.setProgress(percent);
					// Values outside 0 to 100 leave the secondary progress as it was.
					if(downloadPercent >= 0 && downloadPercent <= 100){
						trackBar.setSecondaryProgress(downloadPercent);
					}
					String content = lyricParser.getContent(position);

					// Setting the text only when the line changes keeps a tapped-word highlight
					// from being wiped every half second.
					if (!content.equalsIgnoreCase(String.valueOf(textLyric.getText()))) {
						textLyric.setText(content);
					}

					textTimeSpan.setText(StringUtil.getTimeSpan(position,trackLen));
				}

			}

		};

		// Posted through the same handler, so both the progress checks and the UI updates run on
		// the UI thread.
		Runnable task = new Runnable() {
			public void run() {
				if(!isActivityStop)
				{
					player.checkProgress(handler);
				}
				// Reposts even while stopped, so polling picks up again after onStart without
				// being restarted; it ends once the activity finishes.
				if(!isFinishing())
					handler.postDelayed(this, 500);// 每二分之一秒执行
			}
		};

		handler.postDelayed(task, 500);
	}

	/**
	 * 拿到传过来的Guid
	 */
	private void GetIntentParam() {
		Intent intent = getIntent();
		Bundle b = intent.getExtras();
		this.ID = b.getString("id");
		this.Title = b.getString("title");

		AudioUrl = b.getString("audio").toLowerCase();
		// With several URLs, Math.random()*10 gives 0 to 9 and the remainder picks an entry; for
		// three URLs a draw of 7 gives 7 % 3 = 1, the second URL.
		if(AudioUrl.indexOf("|")>=0){//多个audiourl，随机取一个
			String[] arr = AudioUrl.split("\\|",0);
			AudioUrlList=arr;
	        int index =(int)(Math.random()*10); 
	        index=index%arr.length;
	        AudioUrl = arr[index].toLowerCase();
		}else{
			// Same selection when the URLs are separated by newlines instead of "|".
			if(AudioUrl.indexOf("\n")>=0){//多个audiourl，随机取一个
				String[] arr = AudioUrl.split("\n",0);
				AudioUrlList=arr;
		        int index =(int)(Math.random()*10); 
		        index=index%arr.length;
		        AudioUrl = arr[index].toLowerCase();
			}
		}
		ScriptUrl = b.getString("script").toLowerCase();
		this.albumType = b.getString("albumType");
		this.albumName=b.getString("albumName");
		// albumId and listUrl are copied together only when albumId is present; otherwise listUrl
		// keeps its empty default.
		if(b.getString("albumId")!=null){
			this.albumId=b.getString("albumId");
			this.listUrl=b.getString("listUrl");
		}
	}

	/**
	 * Looks the word up in WordDB on a background thread, then fills the word, phonetic and
	 * translation views when the result arrives on the UI thread.
	 */
	public void searchWord(final String word) {
		final Activity activity=this;
		AsyncTask<String, Void, Map<String, String>> task = new AsyncTask<String, Void, Map<String, String>>() {

			@Override
			protected void onPostExecute(Map<String, String> map) {
				Log.d("onPostExecute", "onPostExecute");
				if (!map.isEmpty()) {
					// Drops literal backslash-r-backslash-n text and real CRLF pairs, then turns
					// each <br> tag into a newline.
					String translate = map.get("translate").replace("\\r\\n", "").replace("\r\n", "").replaceAll("<br>", "\n");
					String phonetic = map.get("phonetic");
					text_word.setText(map.get("word"));
					if (phonetic != null) {
						text_pho.setText(" ["+phonetic+"]");
					}else{
						text_pho.setText("[-]");
					}
					textTranslate.setText(translate);
					
					// Each found word is saved with the lyric line currently shown as its context.
					WindDB db = new WindDB(activity, null, null, 1);
					db.addNewWord(word, phonetic, translate,String.valueOf(textLyric.getText()), 1);
				} else {
					// An empty result shows the word with an empty phonetic and a no-definition
					// message.
					text_word.setText(word);
					text_pho.setText("");
					textTranslate.setText("未找到释义");
				}
			}

			@Override
			protected Map<String, String> doInBackground(String... params) {
				String word = params[0];
				Log.d("search:", word);
				WordDB db = new WordDB(activity, null,null, 1);
				Map<String, String> map = db.search(word);
				return map;
			}

		};

		task.execute(word);
	}

	/**
	 * The lyric file is cached in the storage directory; an existing file is reused, otherwise it
	 * is downloaded, with one retry, before parsing.
	 */
	private void loadLyric(final String fileId) {
		final Context activity=this;
		Runnable task = new Runnable() {
			public void run() {
				lyricParser = new LyricParser();
				try {
					String lrcExtName=StringUtil.GetExtName(ScriptUrl);
					// The cache name is the id with ".mp3" swapped for the script extension, e.g.
					// "a.mp3" becomes "a.lrc".
					File outputFile = new File(Global.GetStorageDir(activity),fileId.replaceAll("\\.mp3", lrcExtName).replaceAll("\\.MP3", lrcExtName));
					String lrcUrl = StringUtil.UrlEncodeFilename(ScriptUrl);
					if (! outputFile.exists()) {	
						HttpUtil.downloadFile(lrcUrl, outputFile);
					}
					// Checked again because the first download may leave no file behind.
					if (!outputFile.exists()) {
						Log.i("GarleLia","Retry|downloadLrcUrl=" + lrcUrl);
						HttpUtil.downloadFile(lrcUrl, outputFile);
					}
					lyricParser.parse(outputFile);
					Log.i("GarleLia", "Lrc Parse Success.");
					lyricReady=true;
				} catch (Exception e) {
					// A failure still marks lyrics ready, so the progress loop goes on with
					// whatever the parser holds.
					lyricReady=true;
					Log.e("GarleLia", String.valueOf(e.getMessage()));
					e.printStackTrace();
				}
			}
		};

		Thread lrcThread = new Thread(task);
		lrcThread.start();
	}

	/**
	 * Pauses playback if playing, opens MainActivity on tab 0 and closes this screen.
	 */
	private void SwitchToRecentList()
	{	
	    if(audioProvider.IsPlaying()){
			audioProvider.Pause();
		}
		Intent intent = new Intent();	
		intent.putExtra("tabIndex", 0);
		intent.setClass(this, MainActivity.class);		
		startActivity(intent);
		finish();
	}

	private void SwitchToFeedList()
	{
		if(audioProvider.IsPlaying()){
			audioProvider.Pause();
		}
		Intent intent = new Intent();		
		intent.setClass(this, FeedActivity.class);
		intent.putExtra("albumType",this.albumType);
		intent.putExtra("albumName", this.albumName);
		if(this.albumId != null){
			intent.putExtra("albumId", this.albumId);
			intent.putExtra("listUrl", this.listUrl);
		}
		// The FeedActivity intent is not started here but left in Global.activeIntent with the
		// album extras, while MainActivity opens on tab 1.
		Global.activeIntent=intent;
		Intent intentMain = new Intent();	
		intentMain.putExtra("tabIndex", 1); //1-feed
		intentMain.setClass(this, MainActivity.class);
		startActivity(intentMain);
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result=true;
		// Only the first back press is consumed and leaves the player; repeats from a held key get
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if(checkIsLocal()){
				this.SwitchToRecentList();
			}
			else{
				this.SwitchToFeedList();
			}
		}
		else{
			result=super.onKeyDown(keyCode, event);
		}
		return result;

	}
	@Override
	protected void onStop() {
	   super.onStop();
	   isActivityStop=true;
	   Logger.Info("activity stop");
	}
	@Override
	protected void onStart() {
	   super.onStart();  
	   isActivityStop=false;
	   Logger.Info("activity start");
	}
	@Override
	protected void onResume() {
	   super.onResume();
	}
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
	   super.onSaveInstanceState(savedInstanceState);
	}
}
