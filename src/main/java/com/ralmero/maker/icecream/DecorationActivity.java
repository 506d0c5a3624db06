/*
 * Runs the decoration screen on an AndEngine surface inside an Android layout that also holds an
 * ad banner. Startup follows the engine callbacks. Resources load the sounds and music, and a
 * loading scene is shown first. One second later, preferences, dialogs and the font are prepared,
 * and each frame polls until the decoration scene's textures are on the GPU, then switches to that
 * scene. Work that must run on the Android UI thread, such as toasts, Facebook login and starting
 * activities, goes through myHandler by message id, with the message and PathName fields carrying
 * its arguments.
 */
package com.ralmero.maker.icecream;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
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

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.flurry.android.FlurryAgent;
import com.ralmero.dynamicads.TenlogixAds;
import com.ralmero.store.Store;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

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
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;

public class DecorationActivity extends LayoutGameActivity {
	// engine
	Engine myEngine;

	// textures and sprites
	BitmapTextureAtlas fontTexture;
	SmoothCamera mCamera;
	float x, y;

	Font mFont;
	/**
	 * If an asset fails to load, its field and every sound after it in onCreateResources stay
	 * null, because the IOException is only printed.
	 */
	Sound ClickSound, undoSound, ratingSound, toppingSound;
	Music bgMusic;
	int UnlockCost;
	int ItemNumber;
	int RemainingCoins, itemType;
	Scene loadingScene;
	DecorationScene decorationScene;
	// generals
	String itemNotUsed = "";
	boolean isInitializationCalled;
	/**
	 * Incremented in onPause, so onResume skips music and lock checks at launch and runs them only
	 * after the activity has been paused once.
	 */
	int resume_counter;
	Handler myHandler, delayHandler;
	float cameraWidth, cameraHeight;

	// Dialogs
	public MyDialogs exitDialog, continueDialog, utilizeDialog;
	SceneManager sceneManager;

	private String message;

	fbRequestListener fbrq;
	private String PathName;
	Facebook facebook;

	ImageView adcrossingbtn;
	FrameLayout adsLayout;

	/**
	 * Message ids for myHandler. Only ids named in its switch do anything; any other id goes to
	 * the default handleMessage.
	 */
	public static final int showToastId = 0;
	public static final int InitializeChartBoostId = 1;
	public static final int showDecorationSceneId = 2;
	public static final int showExitDialogId = 3;
	public static final int showFacebookAuthId = 4;
	public static final int showStoreActivityId = 5;
	public static final int showutilizeDialogId = 6;
	public static final int showCB = 7;
	public static final int showcontinueDialogId = 8;
	public static final int showSmartwalladd = 9;
	public static final int showPostToWall = 10;

	@Override
	public EngineOptions onCreateEngineOptions() {

		// The camera uses the device's pixel size, and the size is copied into Settings so other
		// classes scale against the same values.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		Settings.cameraHeight = cameraHeight = displayMetrics.heightPixels;
		Settings.cameraWidth = cameraWidth = displayMetrics.widthPixels;

		// create camera

		mCamera = new SmoothCamera(0, 0, cameraWidth, cameraHeight, 45f, 45f,
				0.5f);

		// create and return engine options

		EngineOptions EO = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(cameraWidth, cameraHeight), mCamera);

		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);

		// The no-argument Handler binds to the looper of the thread running onCreateEngineOptions.
		// Game-thread code posts here so that toasts and activity starts run on that thread.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
				case showToastId:
					Toast.makeText(DecorationActivity.this, message,
							Toast.LENGTH_SHORT).show();
					break;
				case showDecorationSceneId:
					sceneManager.setScene(decorationScene);
					FlurryAgent.logEvent("DecorationScene", true);
					break;
				case showExitDialogId:
					exitDialog.showDialog();
					break;
				// The auth id and the post-to-wall id both start Facebook login with action 1,
				// which posts the image at PathName once login completes.
				case showFacebookAuthId:
					AuthFB(1, PathName);
					break;
				case showPostToWall:
					AuthFB(1, PathName);
					break;
				case showStoreActivityId:
					Intent i = new Intent(DecorationActivity.this, Store.class);
					DecorationActivity.this.startActivity(i);
					break;
				case showutilizeDialogId:
					utilizeDialog.showDialog();
					break;
				case showcontinueDialogId:
					continueDialog.showDialog();
					break;
				case showCB:
					TenlogixAds.getInterestitial("Decoration",
							DecorationActivity.this);
					break;

				}
				super.handleMessage(msg);
			}
		};

		return EO;
	}

	@Override
	public void onCreateResources(
			org.andengine.ui.IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		MusicFactory.setAssetBasePath("mfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("font/");
		myEngine = mEngine;
		try {
			bgMusic = MusicFactory.createMusicFromAsset(getMusicManager(),
					this, "mainbg.ogg");

			bgMusic.setLooping(true);
			ClickSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "click.ogg");
			undoSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "undo.ogg");
			ratingSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "rate.ogg");
			toppingSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "topping.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		// Reached even when an asset failed, so startup continues with whichever sounds did load.
		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}

	@Override
	public void onCreateScene(
			IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// loading scene
		loadingScene = new Loading("load1.png", this, mEngine);

		sceneManager = new SceneManager(mEngine);
		myHandler.sendEmptyMessage(InitializeChartBoostId);
		pOnCreateSceneCallback.onCreateSceneFinished(loadingScene);

	}

	@Override
	public void onPopulateScene(
			org.andengine.entity.scene.Scene pScene,
			org.andengine.ui.IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {
		// One-shot timer: after one second the callback unregisters itself, so the setup below
		// runs once.
		mEngine.registerUpdateHandler(new TimerHandler(1f,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						mEngine.unregisterUpdateHandler(pTimerHandler);

						// Polls on every update of the loading scene. The decoration scene is
						// built only on the first pass, guarded by isInitializationCalled. The
						// show message is sent on each pass where allScenesLoaded is true.
						loadingScene.registerUpdateHandler(new IUpdateHandler() {

							@Override
							public void reset() {
							}

							@Override
							public void onUpdate(float pSecondsElapsed) {
								runOnUpdateThread(new Runnable() {

									@Override
									public void run() {
										if (!isInitializationCalled) {
											isInitializationCalled = true;
											// Calling the preinitializations

											callInitializations();
										}

										if (allScenesLoaded()) {
											myHandler
													.sendEmptyMessage(showDecorationSceneId);
										}

									}
								});
							}
						});

						// Dialogs are built in this callback, which finishes before the update
						// handler's first pass; allScenesLoaded reads exitDialog and needs it to
						// exist.
						Prefs.InitializePrefs(DecorationActivity.this);
						Prefs.setFirstTime();

						Settings.MusicEnable = Prefs.getMusic();
						Settings.SoundsEnable = Prefs.getSounds();
						MakeDialogs();
						initializeFont();

						mEngine.setScene(loadingScene);
						if (Settings.MusicEnable) {
							try {
								bgMusic.play();
								bgMusic.setLooping(true);
							} catch (final SoundReleasedException e) {
								e.printStackTrace();
							}
						}
					}
				}));

		pOnPopulateSceneCallback.onPopulateSceneFinished();

	}

	/**
	 * Frees decoration textures in reverse order. Each one is unloaded from the texture manager
	 * and has its sources cleared, and back() and System.gc() run once per texture. The list is
	 * then emptied. Any other scene type is ignored.
	 */
	public void unloadSceneTextureAtlases(
			org.andengine.entity.scene.Scene myScene) {
		if (myScene instanceof DecorationScene) {
			// unloading the decoration scene textures
			for (int i = decorationScene.myTextures.size() - 1; i >= 0; i--) {
				mEngine.getTextureManager().unloadTexture(
						decorationScene.myTextures.get(i));
				decorationScene.myTextures.get(i).clearTextureAtlasSources();
				decorationScene.back();
				System.gc();
			}
			decorationScene.myTextures.clear();
		}
	}

	@Override
	protected void onResume() {
		if (resume_counter > 0)
			try {
				if (Settings.MusicEnable) {
					bgMusic.play();
					bgMusic.setLooping(true);

				}
				// Locks are rechecked only while the decoration scene is showing. Exceptions here
				// are logged so the resume itself continues.
				if (mEngine.getScene() == decorationScene)

					decorationScene.checkForLocksOnImages();
			} catch (Exception e) {
				Log.d("Error", "Error in    " + e);
			}
		super.onResume();

		TenlogixAds.onResume();
	}

	@Override
	protected void onPause() {

		// The counter rises before the music pauses, so the next onResume knows it follows a
		// pause.
		resume_counter++;
		try {
			if (Settings.MusicEnable)
				bgMusic.pause();

		} catch (Exception e) {
			Log.d("Error", "Error in    " + e);
		}

		super.onPause();
		TenlogixAds.onPause();
	}

	@Override
	public void onStart() {
		// The analytics session starts before super.onStart. The ads get adsLayout, which onCreate
		// has already looked up.
		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
		super.onStart();

		TenlogixAds.onStart(this, adsLayout, "Decoration", null);
	}

	@Override
	public void onStop() {
		// stopping the session object
		FlurryAgent.onEndSession(this);
		super.onStop();
	} // onStop()

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only on the decoration scene, and the exit dialog is requested only if
		// it is not already attached, so repeated presses show it once. If anything throws,
		// control falls to false and the system handles the key.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& mEngine.getScene() == decorationScene) {
			try {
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
		// Font height is 6% of screen width, so a 720 px wide screen gives 43.2 px glyphs, drawn
		// in a 512x512 atlas. The separate 256x256 fontTexture is loaded as well.
		fontTexture = new BitmapTextureAtlas(getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mFont = FontFactory.createFromAsset(this.getFontManager(),
				this.getTextureManager(), 512, 512, this.getAssets(),
				"JOINTBYPIZZADUDE.ttf", cameraWidth * 6 / 100, true, Color.WHITE);

		mEngine.getTextureManager().loadTexture(fontTexture);
		mEngine.getFontManager().loadFont(mFont);

	}

	public void callInitializations() {
		decorationScene = new DecorationScene(this);
	}

	/**
	 * Nothing is counted until the exit dialog textures are loaded. Every texture has to be loaded to
	 * hardware. One unloaded texture resets myTextureCount to 0 and the method returns false. An
	 * empty texture list counts as loaded.
	 */
	public boolean allScenesLoaded() {
		boolean assetsLoaded = false;

		if (!exitDialog.myTexturesLoaded())
			return assetsLoaded;
		// With three textures all on hardware and a count starting at 0, one pass adds 3, the
		// count equals the size 3, and true is returned.
		for (int i = 0; i < decorationScene.myTextures.size(); i++) {
			if (!decorationScene.myTextures.get(i).isLoadedToHardware()) {
				assetsLoaded = false;
				decorationScene.myTextureCount = 0;
				break;
			} else
				decorationScene.myTextureCount += 1;
		}
		if ((decorationScene.myTextureCount == decorationScene.myTextures.size())
				&& exitDialog.myTexturesLoaded())
			assetsLoaded = true;

		return assetsLoaded;

	}

	/**
	 * Maps an x from a 540-wide design layout to screen pixels. With cameraWidth 1080, nx 270
	 * gives 270/540*100 = 50, then 50/100*1080 = 540. The percentage is kept in field x.
	 */
	public float getX(float nx) {

		x = nx / 540 * 100;
		return x / 100 * cameraWidth;

	}

	/**
	 * Same mapping for y against a 960-high design: ny 480 on a 1920-pixel screen gives 50%, then
	 * 960.
	 */
	public float getY(float ny) {
		y = ny / 960 * 100;
		return y / 100 * cameraHeight;
	}

	/**
	 * Each call allocates and loads its own atlas of the given size and cuts the image at its
	 * origin into column by row tiles.
	 */
	public TiledTextureRegion get_Animated_Sprite(int width, int height,
			int column, int row, String path) {
		BitmapTextureAtlas bigTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bigTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				bigTex, this, path, 0, 0, column, row);
	}

	/**
	 * Each call allocates and loads a new atlas holding one image at its origin.
	 */
	public ITextureRegion get_Sprite(int width, int height, String path) {
		BitmapTextureAtlas bigTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bigTex.load();

		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bigTex,
				this, path, 0, 0);

	}

	/**
	 * Stores the text in a field and posts showToastId, so this can be called off the UI thread. A
	 * second call before the message is handled replaces the text.
	 */
	public void MakeToast(String Msg) {
		message = Msg;

		myHandler.sendEmptyMessage(showToastId);
	}

	/**
	 * Builds three engine dialogs, each with a 500x400 background and two buttons cut from 256x64
	 * atlases as 2x1 tiles shown at 128x64.
	 */
	public void MakeDialogs() {

		exitDialog = new MyDialogs(this, mEngine, true);
		exitDialog.setMyBackground(500, 400,
				"dialogs/mainmenubg.png", 500, 400);

		MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			// Switches back to the loading scene before leaving, so the decoration scene is no
			// longer on screen when its textures are unloaded after finish().
			public void onMyClick() {
				sceneManager.setScene(loadingScene);
				Intent i = new Intent(DecorationActivity.this,
						MainMenuActivity.class);
				startActivity(i);
				finish();

				unloadSceneTextureAtlases(decorationScene);
			}

		};
		exitDialog.setMyPositiveButton(256, 64, 2, 1, "dialogs/yes.png", 128,
				64, onPositiveButtonClick);

		MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

			public void onMyClick() {
				exitDialog.dismissDialog();
			}

		};
		exitDialog.setMyNegativeButton(256, 64, 2, 1,
				"dialogs/notnow.png", 128, 64,
				onNegativeButtonClick);

		// Now prepare other dialogs.

		continueDialog = new MyDialogs(this, mEngine, true);

		continueDialog.setMyBackground(500, 400, "dialogs/cont.png", 500, 400);

		MyDialogs.OnMyDialogClickListener oncontinuePositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			// The continue and utilize dialogs both call decorationScene.getRating() from their
			// positive button, and their negative buttons only dismiss.
			public void onMyClick() {
				continueDialog.dismissDialog();
				decorationScene.getRating();
			}

		};
		continueDialog.setMyPositiveButton(256, 64, 2, 1,
				"dialogs/yes.png", 128, 64,
				oncontinuePositiveButtonClick);

		MyDialogs.OnMyDialogClickListener oncontinueNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

			public void onMyClick() {
				continueDialog.dismissDialog();
			}

		};
		continueDialog.setMyNegativeButton(256, 64, 2, 1,
				"dialogs/notnow.png", 128, 64,
				oncontinueNegativeButtonClick);

		// utilizeDialog
		utilizeDialog = new MyDialogs(this, mEngine, true);

		utilizeDialog.setMyBackground(500, 400, "dialogs/utilize.png", 500, 400);

		MyDialogs.OnMyDialogClickListener onutilizePositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			public void onMyClick() {
				utilizeDialog.dismissDialog();
				decorationScene.getRating();
			}

		};
		utilizeDialog.setMyPositiveButton(256, 64, 2, 1,
				"dialogs/continue.png", 128, 64,
				onutilizePositiveButtonClick);

		MyDialogs.OnMyDialogClickListener onutilizeNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

			public void onMyClick() {
				utilizeDialog.dismissDialog();
			}

		};
		utilizeDialog.setMyNegativeButton(256, 64, 2, 1,
				"dialogs/decoratemore.png", 128, 64,
				onutilizeNegativeButtonClick);

	}

	void OpenSharing(final String FilePath) {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/*");

			share.putExtra(Intent.EXTRA_STREAM,
					Uri.parse("file://" + FilePath));
			startActivity(Intent.createChooser(share, "Share Image"));

	}

	@SuppressWarnings("deprecation")
	public void AuthFB(final int what, final String FilePath) {
		// A new Facebook object is made on every call and replaces the one that onActivityResult
		// forwards login results to.
		facebook = new Facebook(Settings.FaceBookID);

		facebook.authorize(this,
				new String[] { "friends_birthday,publish_stream" }, -1,
				new Facebook.DialogListener() {
					@Override
					public void onCancel() {
					}

					@Override
					public void onComplete(Bundle values) {
						// Only action 1 posts anything, and cancel and error callbacks do nothing.
						if (what == 1)
							postImageonWall(FilePath,
									"I have made this MilkShake by my self. How is it?. Try it now from Android Market. Download Now https://play.google.com/store/apps/details?id=" + getPackageName());

					}

					@Override
					public void onError(DialogError e) {
					}

					@Override
					public void onFacebookError(FacebookError e) {
					}
				});
	}

	/**
	 * Every outcome of the photo upload becomes a toast through MakeToast. That method only posts
	 * a message, so it works from the runner's background thread.
	 */
	class fbRequestListener implements AsyncFacebookRunner.RequestListener {

		public void onComplete(final String response, final Object state) {
			MakeToast("Image uploaded successfully check your Facebook Albums.");
		}

		public void onIOException(final IOException e, final Object state) {
			MakeToast("Unable to post at this time.");
		}

		public void onFileNotFoundException(final FileNotFoundException e,
				final Object state) {
			MakeToast("Unable to post at this time.");
		}

		public void onMalformedURLException(final MalformedURLException e,
				final Object state) {
			MakeToast("Unable to post at this time.");
		}

		public void onFacebookError(final FacebookError e, final Object state) {
			MakeToast("Unable to post at this time.");
		}

	}

	/**
	 * Decodes the image file and re-encodes it as PNG, which is lossless, so quality 100 has no
	 * effect. The bytes are then sent as a POST to me/photos through an async runner that reports
	 * to a new fbRequestListener.
	 */
	public void postImageonWall(String FilePath, String msg) {

		fbrq = new fbRequestListener();
		Bitmap bi = BitmapFactory.decodeFile(FilePath);

		AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner(facebook);

		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		bi.compress(Bitmap.CompressFormat.PNG, 100, stream);

		byte[] byteArray = stream.toByteArray();

		Bundle params = new Bundle();

		params.putString("message", msg);
		params.putString("filename", "Burger Maker");
		params.putByteArray("image", byteArray);
		params.putString("caption", "I made a Burger.");

		mAsyncRunner.request("me/photos", params, "POST", fbrq, null);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Hands the login result to the SDK. Exceptions are swallowed, including the one
			// raised when facebook is still null before any login.
			facebook.authorizeCallback(requestCode, resultCode, data);
		} catch (Exception e) {
		}
	}

	/**
	 * PathName is set before the message is posted so the handler reads this path; a later call
	 * made before handling overwrites it.
	 */
	void PosttoWall(String FilePath) {
		PathName = FilePath;
		myHandler.sendEmptyMessage(showPostToWall);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.bottomads;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// super.onCreate sets the layout from getLayoutID, so the ad views can be looked up only
		// after it.
		super.onCreate(pSavedInstanceState);
		delayHandler = new Handler();
		adsLayout = findViewById(R.id.adslayout);
		adcrossingbtn = findViewById(R.id.adcrossingbtn);
		adsLayout.bringChildToFront(adcrossingbtn);

		adcrossingbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing the ad hides the banner and its close button for 30000 ms, then both
				// reappear. Each click queues its own delayed restore.
				adcrossingbtn.setVisibility(View.INVISIBLE);

				adsLayout.setVisibility(View.INVISIBLE);
				// show the ads again after 30 seconds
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
