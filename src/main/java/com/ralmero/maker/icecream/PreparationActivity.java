/*
 * Runs the ice-cream preparation flow as an AndEngine activity. It sizes the camera to the screen
 * in pixels, loads music and sounds, and shows a loading scene. After one second it builds four
 * scenes on the update thread and polls each frame until their textures and the exit dialog's
 * textures are on the GPU. Scene switches, toasts and the exit dialog all go through myHandler
 * messages, so they run on the thread that created the handler. Each step forward (selection,
 * mixing, chilling, icing) unloads the previous scene's textures, so the flow cannot go back.
 * Lifecycle hooks pause and resume music and notify the ad and analytics libraries.
 */
package com.ralmero.maker.icecream;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.ralmero.dynamicads.TenlogixAds;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;

public class PreparationActivity extends LayoutGameActivity
{

	SceneManager sceneManager;
	Engine myEngine;
	public String message;
	SmoothCamera mCamera;

	FrameLayout adsLayout;

	/**
	 * Incremented on every onPause, so a value above zero in onResume means the activity is coming
	 * back rather than starting for the first time.
	 */
	int resume_counter;
	public static final int showToastId = 0;
	public static final int InitializeChartBoostId = 1;
	public static final int showSelectionSceneId = 2;
	public static final int showMixingSceneId = 3;
	public static final int showChillingSceneId = 4;
	public static final int showIcingSceneId = 5;
	public static final int showExitDialogId = 6;
	public static final int showHeyzapId = 7;
	/**
	 * Makes sure callInitializations runs once, even though the loading scene's update handler
	 * fires every frame.
	 */
	boolean isInitializationCalled;

	Handler delayHandler;
	ImageView adcrossingbtn;

	Handler myHandler;

	float cameraHeight;
	float cameraWidth;


	SelectionScene selectionScene;
	MixingScene mixingScene;
	ChillingScene chillingScene;
	IcingScene icingScene;


	Music timerSound;
	Music bgMusic;
	Music beaterSound;
	Sound clickSound;
	Sound fridgeOpenSound;
	Sound chillerAddSound;
	Sound shelfOpenSound;
	Sound fruitAddSound;
	Sound flourAddSound;
	Sound milkPourSound;
	Sound sugarAddSound;
	Sound nozzleSound;
	public MyDialogs exitDialog;

	BitmapTextureAtlas fontTexture;
	Font mFont;
	Scene loadingScene;



	@Override
	public EngineOptions onCreateEngineOptions() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// The camera is exactly the screen size in pixels, so one scene unit is one pixel;
		// Settings holds the same size for other classes to read.
		Settings.cameraHeight=cameraHeight = dm.heightPixels;
		Settings.cameraWidth=cameraWidth = dm.widthPixels;


		mCamera = new SmoothCamera(0, 0, cameraWidth,cameraHeight, 45, 45, 0.5f);
		EngineOptions EO = new EngineOptions(true,ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(cameraWidth,cameraHeight),mCamera);

		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);

		// Handler with no looper argument, bound to the thread running this method; scene code
		// posts message ids here instead of touching the engine or the UI directly.
		myHandler=new Handler()
		{
			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
				case showSelectionSceneId:
					sceneManager.setScene(selectionScene);
					// Outside the first run, adtype flips between 0 and 1 on each entry to
					// selection, so an interstitial is requested only on every other entry: 0
					// shows and becomes 1, then 1 becomes 0 without showing.
					if (!Prefs.getFirstTime()) {
						if (Settings.adtype==0) {
							TenlogixAds.getInterestitial("Preparation", PreparationActivity.this);
							Settings.adtype++;
						}else if (Settings.adtype==1) {
							Settings.adtype=Settings.adtype-1;
						}
					}
					FlurryAgent.logEvent("SelectionScene", true);
					break;

				case showMixingSceneId:

					// All three later scenes are attached here, before the mixing scene is shown;
					// only the selection scene's textures are freed at this point.
					mixingScene.onGettingAttached();

					chillingScene.onGettingAttached();
					icingScene.onGettingAttached();
					sceneManager.setScene(mixingScene);
					unloadSceneTextureAtlases(selectionScene);
					FlurryAgent.logEvent("MixingScene", true);
					// Queues a second message that bumps the stored HeyzapCount; with no stored
					// value, the default of 1 means the first write stores 2.
					this.sendEmptyMessage(showHeyzapId);
					break;

				case showChillingSceneId:
					sceneManager.setScene(chillingScene);
					unloadSceneTextureAtlases(mixingScene);
					TenlogixAds.getDialogAd("Preparation", PreparationActivity.this);
					FlurryAgent.logEvent("ChillingScene", true);
					break;
					
				case showIcingSceneId:
					sceneManager.setScene(icingScene);
					unloadSceneTextureAtlases(chillingScene);
					FlurryAgent.logEvent("IcingScene", true);
					break;

				case showExitDialogId:
					exitDialog.showDialog();
					break;

				case showToastId:
					Toast.makeText(PreparationActivity.this, message, Toast.LENGTH_LONG).show();
					break;


				case showHeyzapId:
					Prefs.myprefEdit.putInt("HeyzapCount", Prefs.myPref.getInt("HeyzapCount",1)+1).commit();
					break;



				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
		return EO;
	}

	@Override
	public void onCreateResources( final OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		MusicFactory.setAssetBasePath("mfx/");
		SoundFactory.setAssetBasePath("mfx/");

		FontFactory.setAssetBasePath("font/");


		myEngine=mEngine;

		try {

			// Music is used for the looping tracks (background, timer, beater), and Sound for the
			// short one-shot effects.
			bgMusic = MusicFactory.createMusicFromAsset(getMusicManager(),this, "bg.ogg");
			bgMusic.setLooping(true);
			timerSound = MusicFactory.createMusicFromAsset(getMusicManager(),this, "timer.ogg");
			timerSound.setLooping(true);
			clickSound= SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "click.ogg");
			chillerAddSound= SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "chiller.ogg");
			flourAddSound= SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "flour.ogg");
			fridgeOpenSound= SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "fridgeopen.ogg");
			nozzleSound= SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "nozzle.ogg");
			shelfOpenSound= SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shelfopen.ogg");
			fruitAddSound= SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "fruitadd.ogg");
			beaterSound = MusicFactory.createMusicFromAsset(getMusicManager(),this, "mix.ogg");
			beaterSound.setLooping(true);
			milkPourSound= SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "milkpour.ogg");
			sugarAddSound= SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sugar.ogg");




		} catch (IOException e1) {
			e1.printStackTrace();
		}

		pOnCreateResourcesCallback. onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene( final OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {

		// The loading scene is the first scene the engine shows; the real scenes are built later
		// in onPopulateScene.
		loadingScene = new Loading("load1.png",this,mEngine);

		sceneManager=new SceneManager(mEngine);

		myHandler.sendEmptyMessage(InitializeChartBoostId);

		pOnCreateSceneCallback.onCreateSceneFinished(this.loadingScene);
	}

	@Override
	public void onPopulateScene(Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		// One-shot timer: it unregisters itself on its first tick, so the body runs one second
		// after population, once.
		this.mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				loadingScene.registerUpdateHandler(new IUpdateHandler() {

					public void reset() {

					}

					public void onUpdate(float pSecondsElapsed) {


						// This poll runs each frame for as long as the loading scene is the
						// engine's scene; the scenes are constructed on the first frame and
						// selection is requested once allScenesLoaded reports every texture ready.
						runOnUpdateThread(new Runnable() {

							public void run() {
								if (!isInitializationCalled) {
									isInitializationCalled=true;
									callInitializations();
								}
								if (allScenesLoaded()) {
									myHandler.sendEmptyMessage(showSelectionSceneId);

								}
							}
						});
					}
				});

				// Preferences must be loaded before the music and sound flags are read from them.
				// MakeDialogs must also run here, before the loading scene's handler can call
				// allScenesLoaded, which reads exitDialog.
				Prefs.InitializePrefs(PreparationActivity.this);
				Settings.MusicEnable=Prefs.getMusic();
				Settings.SoundsEnable=Prefs.getSounds();
				MakeDialogs();
				// The font is created before the scenes are built, because callInitializations
				// only runs on a later frame.
				initializeFont();
				mEngine.setScene(loadingScene);
				if (Settings.MusicEnable) {
					try {
						bgMusic.play();
						bgMusic.setLooping(true);
					} catch (SoundReleasedException e) {
						e.printStackTrace();
					}
				}
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onResume() {

		// On the first onResume the counter is 0, so music is left to the timer callback in
		// onPopulateScene.
		if (resume_counter>0) {
			try {
				if (Settings.MusicEnable) {
					bgMusic.play();
					bgMusic.setLooping(true);
				}
				if (mEngine.getScene()==selectionScene) {
					selectionScene.removeLock();
				}
			} catch (Exception e) {
				Log.d("Error","Error in    "+e);
			}

		}
		super.onResume();
		TenlogixAds.onResume();
	}

	@Override
	protected void onPause() {
		resume_counter++;
		try {
			if (Settings.MusicEnable) {
				// The timer and beater tracks are paused only if they are playing; the background
				// track is always paused when music is enabled.
				if (timerSound.isPlaying()) {
					timerSound.pause();
				}
				bgMusic.pause();
				if (beaterSound.isPlaying()) {
					beaterSound.pause();
				}

			}
		} catch (Exception e) {
			Log.d("Error","Error in    "+e);

		}
		super.onPause();
		TenlogixAds.onPause();
	}

	@Override
	public void onStart() {
		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();

		super.onStart();
		// adsLayout is already set by onCreate, which runs before onStart.
		TenlogixAds.onStart(PreparationActivity.this, adsLayout, "Preparation", null);
	}

	@Override
	public void onStop() {
		FlurryAgent.onEndSession(this);

		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode==KeyEvent.KEYCODE_BACK) {
			try {
				// A dialog that already has a parent is on screen, so a second back press does not
				// post it again. The back key is consumed either way.
				if (!exitDialog.hasParent()) {
					myHandler.sendEmptyMessage(showExitDialogId);
				}
				return true;
			} catch (Exception e) {
			}

		}
		return false;
	}



	public void initializeFont() {
		this.fontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Glyph size is 6% of the camera width; on a 720-pixel-wide screen that is 43.2.
		this.mFont = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 512, 512, this.getAssets(), "JOINTBYPIZZADUDE.ttf", cameraWidth*.06f,true, -1);

		mEngine.getTextureManager().loadTexture(this.fontTexture);
		mEngine.getFontManager().loadFont(this.mFont);
	}

	/**
	 * Each scene constructor receives this activity, and the scenes get their textures through
	 * get_Sprite and get_Animated_Sprite.
	 */
	public void callInitializations() {
		selectionScene=new SelectionScene(PreparationActivity.this);
		mixingScene=new MixingScene(PreparationActivity.this);
		chillingScene=new ChillingScene(PreparationActivity.this);
		icingScene=new IcingScene(PreparationActivity.this);
	}

	/**
	 * Counts nothing until the exit dialog's textures are loaded. Returns false at the first texture
	 * not yet on the GPU and resets that scene's count and the counts before it to zero.
	 * Returns true only when all four scenes' textures and the exit dialog's textures are loaded.
	 */
	public boolean allScenesLoaded() {
		if (!exitDialog.myTexturesLoaded()) {
			return false;
		}

		for (int i = 0; i < selectionScene.myTextures.size(); i++) {
			if (!selectionScene.myTextures.get(i).isLoadedToHardware()) {
				selectionScene.myTexturesCount=0;
				return false;
			}else {
				selectionScene.myTexturesCount++;
			}
		}
		for (int i = 0; i < mixingScene.myTextures.size(); i++) {
			if (!mixingScene.myTextures.get(i).isLoadedToHardware()) {
				selectionScene.myTexturesCount=0;
				mixingScene.myTexturesCount=0;
				return false;
			}else {
				mixingScene.myTexturesCount++;
			}
		}
		for (int i = 0; i < chillingScene.myTextures.size(); i++) {
			if (!chillingScene.myTextures.get(i).isLoadedToHardware()) {
				selectionScene.myTexturesCount=0;
				mixingScene.myTexturesCount=0;
				chillingScene.myTexturesCount=0;
				return false;
			}else {
				chillingScene.myTexturesCount++;
			}
		}
		for (int i = 0; i < icingScene.myTextures.size(); i++) {
			if (!icingScene.myTextures.get(i).isLoadedToHardware()) {
				selectionScene.myTexturesCount=0;
				mixingScene.myTexturesCount=0;
				chillingScene.myTexturesCount=0;
				icingScene.myTexturesCount=0;
				return false;
			}else {
				icingScene.myTexturesCount++;
			}
		}
		if (selectionScene.myTexturesCount==selectionScene.myTextures.size()) {
			if (mixingScene.myTexturesCount==mixingScene.myTextures.size()) {
				if (chillingScene.myTexturesCount==chillingScene.myTextures.size()) {
					if (icingScene.myTexturesCount==icingScene.myTextures.size() && exitDialog.myTexturesLoaded()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Picks a scene by its runtime type but unloads from the matching field, not from the
	 * argument; any other Scene type does nothing.
	 */
	public void unloadSceneTextureAtlases(Scene myScene) {
		if (myScene instanceof SelectionScene) {
			// Walks the list backwards, unloading each atlas from the texture manager and dropping
			// its bitmap sources. The list is then cleared, so allScenesLoaded would treat this
			// scene as having no textures.
			for (int i = selectionScene.myTextures.size() - 1; i >= 0; i--) {
				myEngine.getTextureManager().unloadTexture(selectionScene.myTextures.get(i));
				selectionScene.myTextures.get(i).clearTextureAtlasSources();
				selectionScene.back();
				System.gc();
			}
			selectionScene.myTextures.clear();
		}
		if (myScene instanceof MixingScene) {
			for (int i = mixingScene.myTextures.size() - 1; i >= 0; i--) {
				myEngine.getTextureManager().unloadTexture(mixingScene.myTextures.get(i));
				mixingScene.myTextures.get(i).clearTextureAtlasSources();
				mixingScene.back();
				System.gc();
			}
			mixingScene.myTextures.clear();
		}
		if (myScene instanceof ChillingScene) {
			for (int i = chillingScene.myTextures.size() - 1; i >= 0; i--) {
				myEngine.getTextureManager().unloadTexture(chillingScene.myTextures.get(i));
				chillingScene.myTextures.get(i).clearTextureAtlasSources();
				chillingScene.back();
				System.gc();
			}
			chillingScene.myTextures.clear();
		}
		if (myScene instanceof IcingScene) {
			for (int i = icingScene.myTextures.size() - 1; i >= 0; i--) {
				myEngine.getTextureManager().unloadTexture(icingScene.myTextures.get(i));
				icingScene.myTextures.get(i).clearTextureAtlasSources();
				icingScene.back();
				System.gc();
			}
			icingScene.myTextures.clear();
		}
	}

	// Scale coordinates from a 540x960 design layout to the actual screen
	float x;
	public float getX(float x1) {
		x=(x1/540)*100;
		// Maps design units to screen pixels: x1 = 270 on a 720-pixel-wide screen gives
		// 270/540*100 = 50, then 0.5*720 = 360.
		return (x/100)*cameraWidth;
	}
	float y;
	public float getY(float y1) {
		y=(y1/960)*100;
		// Same scaling on the vertical axis: y1 = 480 on a 1280-pixel-high screen gives 50, then
		// 640.
		return (y/100)*cameraHeight;
	}

	public TiledTextureRegion get_Animated_Sprite
	(int image_Width, int image_Height,int columns,int rows,String Location){
		// Each call makes its own atlas of the given size and loads it at once; the image is
		// placed at 0,0, so it must fit within image_Width by image_Height.
		BitmapTextureAtlas mBitmapTexture=new BitmapTextureAtlas(getTextureManager(),
				image_Width, image_Height,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBitmapTexture.load();
		// The atlas is split into columns by rows equal tiles for animation frames.
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTexture,
				PreparationActivity.this,Location, 0, 0,columns,rows);
	}

	public ITextureRegion get_Sprite
	(int image_Width, int image_Height,String Location){
		BitmapTextureAtlas mBitmapTexture=new BitmapTextureAtlas(getTextureManager(),
				image_Width, image_Height,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBitmapTexture.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTexture,
				PreparationActivity.this,Location, 0, 0);
	}

	public void MakeToast(String Msg)
	{
		// The text goes into a shared field that the handler reads when it processes showToastId,
		// so the toast appears on the handler's thread.
		message=Msg;
		myHandler.sendEmptyMessage(showToastId);
	}
	////////////////////// Dialogs 

	public void MakeDialogs(){
		// The dialog's background sheet is 500x400 and is shown at 500x400.
		exitDialog=new MyDialogs(this,myEngine,true);
		exitDialog.setMyBackground(500, 400, "dialogs/mainmenubg.png", 500, 400);

		MyDialogs.OnMyDialogClickListener onPositiveButtonClick=new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				// Yes leaves the preparation flow: it opens the main menu and finishes this
				// activity, so back does not return here.
				Intent i=new Intent(PreparationActivity.this, MainMenuActivity.class);
				startActivity(i);
				finish();
			}
		};
		// The 256x64 button image is cut into 2 columns by 1 row, giving two 128x64 frames.
		exitDialog.setMyPositiveButton(256, 64, 2, 1, "dialogs/yes.png",128,64, onPositiveButtonClick);

		MyDialogs.OnMyDialogClickListener onNegativeButtonClick=new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				exitDialog.dismissDialog();

			}
		};
		exitDialog.setMyNegativeButton(256, 64, 2, 1,"dialogs/notnow.png",128,64, onNegativeButtonClick);
	}


	protected int getLayoutID() {
		// LayoutGameActivity inflates this layout, which must contain both the render surface and
		// the ad views looked up in onCreate.
		return R.layout.topads;
	}

	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// super.onCreate sets the content view from getLayoutID, so the findViewById calls below
		// can only run after it.
		super.onCreate(pSavedInstanceState);

		delayHandler = new Handler();
		adsLayout=findViewById(R.id.adslayout);
		adcrossingbtn=findViewById(R.id.adcrossingbtn);
		// Brings the close button in front of the other ad views so it stays tappable.
		adsLayout.bringChildToFront(adcrossingbtn);
		// Hide the ad banner for 30 seconds when the close button is tapped
		adcrossingbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				adcrossingbtn.setVisibility(View.INVISIBLE);
				adsLayout.setVisibility(View.INVISIBLE);
				delayHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						adcrossingbtn.setVisibility(View.VISIBLE);
						adsLayout.setVisibility(View.VISIBLE);

					}
				}, 30000);

			}
		});
	}
}
