/*
 * Runs a timed 30-question picture test. onCreate sizes the views from the screen width, fills the
 * drawable tables, picks 30 distinct questions and shows the first one with its six answers in
 * shuffled order. Each of the six answer listeners adds points when the tapped button's tag is
 * "0", advances the shared position i, and then either draws the next question or, after the
 * thirtieth, adds a time bonus and starts Finish with the score. A background thread lowers
 * progressStatus every 5 seconds and posts bar updates to the UI thread, and it starts Finish
 * itself when time runs out. The StopGame flag links these paths: once the test ends, the timer
 * loop exits and the timeout path stands down.
 */
package com.zg.iqtest;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * State here is shared by the six click listeners, which run on the UI thread, and by the timer
 * thread, which reads StopGame and writes progressStatus.
 */
public class GameScreen extends Activity {
    /**
     * The question picture, the position badge, and the six answer buttons. Each button's tag
     * holds the answer slot (0 to 5) it currently shows.
     */
    ImageView gameScreeImageIQTEST, gameNumberQuestion,
            gameAnswer1, gameAnswer2, gameAnswer3,
            gameAnswer4, gameAnswer5, gameAnswer6;
    /**
     * Containers around the images. onCreate gives them pixel sizes computed from the screen
     * width, so the layout scales with the display.
     */
    LinearLayout gameScreeLL, gameLLAnswer1, gameLLAnswer2,
            gameLLAnswer3, gameLLAnswer4, gameLLAnswer5,
            gameLLAnswer6,gameLLNumberQuestion,gameLLProgresBar;
    /**
     * Position of the current question, 0 to 29. It indexes both generated and questionNummer, and
     * every tap on any answer button raises it by one.
     */
    int i = 0;
    ProgressBar progressBar;
    /**
     * Running score. poeni() adds 3 for each correct answer and poeniVreme() may add a time bonus
     * at the end. The value is handed to Finish under the key EXTRA_SESSION_ID.
     */
    int poeni = 0;
    /**
     * Number of correct answers. It is raised in poeni() and only written to the log.
     */
    int questionCount;
    /**
     * randomQuestion drives both the question pick and every answer shuffle.
     */
    Random randomQuestion,randomAnswer;
    /**
     * generated holds the 30 distinct question ids in play order. generated2 is a permutation of
     * 0..5, where entry k is the answer slot shown on button k+1.
     */
    List<Integer> generated,generated2;
    /**
     * Question drawables. A question's index here is its id, and the same id selects its six-entry
     * block in answerImage.
     */
    Integer[] questionImage;
    /**
     * Position badges, indexed by i (the play position) rather than by the question id.
     */
    Integer[] questionNummer;
    /**
     * Answer drawables laid out in blocks of six per question. Question q's answer slot s sits at
     * index 6*q+s.
     */
    Integer[] answerImage;
    Integer[] probnaLista; /// probna lista
    /**
     * Time left, starting at 100. The timer thread lowers it by one per tick. poeniVreme reads it
     * to choose the bonus, and the posted runnable shows it on the bar.
     */
    private int progressStatus = 100;
    /**
     * Created while the activity is constructed on the main thread, so the runnables the timer
     * thread posts to it run on the UI thread, where the views may be touched.
     */
    private Handler handler = new Handler();
    /**
     * Set by poeniVreme, onUserLeaveHint and the timeout runnable. The timer loop stops once it
     * sees true, and the timeout branch checks it so it does not start Finish after the test has
     * already ended.
     */
    boolean StopGame = false;
    /**
     * Name of the preferences file. It is public and static, so other classes can open the same
     * file by name.
     */
    public static String filename = "MySharedString";
    SharedPreferences someData;
    /**
     * The countdown thread started in timer(); it ends by itself after StopGame is set.
     */
    private Thread timer1;
    /**
     * Banner ad view from the layout, loaded once in onCreate.
     */
    private AdView mAdView;
    /**
     * Full-screen ad loaded at startup and shown by loadBanner() when the test ends.
     */
    private InterstitialAd mInterstitialAd;


    /**
     * Builds the whole test. It sets up the window and ads, sizes the views, fills the tables,
     * starts the countdown, picks the questions, shows the first one and attaches one listener to
     * each answer button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // All view sizes below come from the width read once in this method, so the screen is held
        // in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_game_screen);


        // The screen width in pixels is the single unit for every size set below.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthS = dm.widthPixels;


        // The banner loads with a default request that has no extra options.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(adRequest);


        // create the interstitial
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial's ad unit id comes from the string resources.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial));
        AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
        // Registers this device id as a test device for the interstitial request, so that device
        // gets test ads.
        adRequestBuilder1.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

        // Closing the interstitial finishes this activity. That is how the ad shown at the end of
        // the test dismisses the screen.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
         public void onAdClosed() {
                finish();
            }
        });
        // Loading starts now so the ad has time to be ready by the time loadBanner() checks
        // isLoaded() at the end of the test.
        mInterstitialAd.loadAd(adRequestBuilder1.build());


        // Opens this app's private preferences file under the shared name.
        someData = getSharedPreferences(filename,MODE_PRIVATE);

       // Binds the containers that the layout parameters below are applied to.
       gameScreeLL = findViewById(R.id.gameScreeLL);
       gameLLAnswer1=findViewById(R.id.gameLLAnswer1);
       gameLLAnswer2=findViewById(R.id.gameLLAnswer2);
       gameLLAnswer3=findViewById(R.id.gameLLAnswer3);
       gameLLAnswer4=findViewById(R.id.gameLLAnswer4);
       gameLLAnswer5=findViewById(R.id.gameLLAnswer5);
       gameLLAnswer6=findViewById(R.id.gameLLAnswer6);
        gameLLNumberQuestion = findViewById(R.id.gameLLNumberQuestion);
        gameLLProgresBar=findViewById(R.id.gameLLProgresBar);

        // Binds the six answer images. Their backgrounds and tags are replaced on every question.
        gameAnswer1 = findViewById(R.id.gameAnswer1);
        gameAnswer2 = findViewById(R.id.gameAnswer2);
        gameAnswer3 = findViewById(R.id.gameAnswer3);
        gameAnswer4 = findViewById(R.id.gameAnswer4);
        gameAnswer5 = findViewById(R.id.gameAnswer5);
        gameAnswer6 = findViewById(R.id.gameAnswer6);
        gameScreeImageIQTEST = findViewById(R.id.gameScreeImageIQTEST);
        gameNumberQuestion=findViewById(R.id.gameNumberQuestion);


        // The countdown bar. Only the timer's posted runnable updates it.
        progressBar=findViewById(R.id.progressBar);

        // The question area is the full width and two thirds as tall. For example, a width of 1080
        // gives 1080 x 720, since 1080*10/15 = 720.
        LinearLayout.LayoutParams layoutParamsQuestion=
                new LinearLayout.LayoutParams(widthS,widthS*10/15);

        // Each answer cell is a third of the width and two ninths of it in height. For a width of
        // 1080 that is 360 x 240.
        LinearLayout.LayoutParams layoutParamsAnswer=
                new LinearLayout.LayoutParams(widthS/3,widthS*2/9);
        // The badge cell is a third of the width by a sixth of it. For a width of 1080 that is 360
        // x 180.
        LinearLayout.LayoutParams layoutParamsAnswerNummer=
                new LinearLayout.LayoutParams(widthS/3,widthS/6);
        // The bar cell takes two thirds of the width. The division happens before the doubling, so
        // a width of 1000 gives 333*2 = 666, and together with the 333 badge cell the row is 999
        // pixels, one short of full width.
        LinearLayout.LayoutParams layoutParamsAnswerProgressBar=
                new LinearLayout.LayoutParams((widthS/3)*2,widthS/6);


       // The same parameters go on the container and on its image, so the picture fills the whole
       // question area.
       gameScreeLL.setLayoutParams(layoutParamsQuestion);
       gameScreeImageIQTEST.setLayoutParams(layoutParamsQuestion);

       // All six answer containers get the same cell size.
       gameLLAnswer1.setLayoutParams(layoutParamsAnswer);
       gameLLAnswer2.setLayoutParams(layoutParamsAnswer);
       gameLLAnswer3.setLayoutParams(layoutParamsAnswer);
       gameLLAnswer4.setLayoutParams(layoutParamsAnswer);
       gameLLAnswer5.setLayoutParams(layoutParamsAnswer);
       gameLLAnswer6.setLayoutParams(layoutParamsAnswer);

       // Each answer image is given its container's size so the picture fills the cell.
       gameAnswer1.setLayoutParams(layoutParamsAnswer);
       gameAnswer2.setLayoutParams(layoutParamsAnswer);
       gameAnswer3.setLayoutParams(layoutParamsAnswer);
       gameAnswer4.setLayoutParams(layoutParamsAnswer);
       gameAnswer5.setLayoutParams(layoutParamsAnswer);
       gameAnswer6.setLayoutParams(layoutParamsAnswer);
        // The badge container and badge image share one size, as the answer cells do.
        gameLLNumberQuestion.setLayoutParams(layoutParamsAnswerNummer);
        gameNumberQuestion.setLayoutParams(layoutParamsAnswerNummer);
        // Only the bar's container is resized; the bar itself keeps its layout settings.
        gameLLProgresBar.setLayoutParams(layoutParamsAnswerProgressBar);


        // Must run before the pick loop below, because the loop's bound is questionImage.length
        // and the arrays are indexed right after it.
        questionsAndAnswers();
        // The countdown starts here, before the first question is drawn, so time runs from the
        // moment the screen is built.
        timer();
        randomQuestion = new Random();
        generated = new ArrayList<>();

        // pick 30 distinct questions
        for(int i = 0; i < 30;) {
            // Rejection sampling: a draw that is already in the list is skipped without advancing
            // the counter. For example, if id 7 is already picked, another 7 is discarded and
            // drawn again. The loop needs questionImage.length to be at least 30, or it can never
            // finish.
            Integer next = randomQuestion.nextInt(questionImage.length);
            if(generated.contains(next)) {
                // The continue skips the ++i, so only new ids count toward the 30.
                continue;
            }
            generated.add(next);
            ++i;
        }

        randomAnswer=new Random();
        generated2=new ArrayList<>();

        // shuffle the order of the six answers
        for(int i=0 ;i<6;) {
            // Builds a random permutation of 0..5 by the same rejection method. For example,
            // [3,0,5,1,4,2] means button 1 shows slot 3 and button 2 shows slot 0, which is the
            // correct one.
            Integer next = randomQuestion.nextInt(6);
            if (generated2.contains(next)) {
                continue;
            }
            generated2.add(next);
            ++i;
        }

        // The loop counters were local to their loops, so i here is the field, still 0, and this
        // draws the first picked question.
        gameScreeImageIQTEST.setBackgroundResource(questionImage[generated.get(i)]);
        // The badge follows the play position, so it reads 1 for the first question whatever
        // question id was picked.
        gameNumberQuestion.setBackgroundResource(questionNummer[i]);
        // Worked index: if the first question id is 12 and generated2.get(0) is 3, this button
        // shows answerImage[6*12+3] = answerImage[75].
        gameAnswer1.setBackgroundResource(answerImage[6*generated.get(i)+ generated2.get(0)]);
        // The tag keeps the shown slot as a string. The listeners compare it with "0", so the
        // first drawable of each six-entry block is the answer that scores.
        gameAnswer1.setTag(String.valueOf(generated2.get(0)));
        gameAnswer2.setBackgroundResource(answerImage[6*generated.get(i)+ generated2.get(1)]);
        gameAnswer2.setTag(String.valueOf(generated2.get(1)));
        gameAnswer3.setBackgroundResource(answerImage[6*generated.get(i)+ generated2.get(2)]);
        gameAnswer3.setTag(String.valueOf(generated2.get(2)));
        gameAnswer4.setBackgroundResource(answerImage[6*generated.get(i)+ generated2.get(3)]);
        gameAnswer4.setTag(String.valueOf(generated2.get(3)));
        gameAnswer5.setBackgroundResource(answerImage[6*generated.get(i)+ generated2.get(4)]);
        gameAnswer5.setTag(String.valueOf(generated2.get(4)));
        gameAnswer6.setBackgroundResource(answerImage[6*generated.get(i)+ generated2.get(5)]);
        gameAnswer6.setTag(String.valueOf(generated2.get(5)));

        // Handles a tap on button 1. A tap whose tag is "0" scores 3 points. A tap on any other
        // slot scores nothing, but the test still moves to the next question.
        gameAnswer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag comes back as an Object. Calling equals on the literal compares it by
                // string content.
                if ("0".equals(gameAnswer1.getTag())) {
                    poeni();
                    // Raised before the end test, so the tap that answers the question at position
                    // 29 makes i equal 30.
                    i++;

               // After 30 answers there is no next question: generated and questionNummer hold
               // exactly 30 positions, 0 to 29.
               if (i == 30) {
                   // Must run before putExtra. The time bonus is added to poeni here, and the
                   // extra takes the value poeni has at that moment.
                   poeniVreme();
                   // Finish receives the final score as an int extra under EXTRA_SESSION_ID.
                   Intent intent = new Intent(GameScreen.this, Finish.class);
                   intent.putExtra("EXTRA_SESSION_ID", poeni);
                   startActivity(intent);
                    // Ends the game screen so it is not left in the back stack under Finish.
                    GameScreen.this.finish();
                   // Shows the interstitial if it has loaded. Its close handler calls finish()
                   // again.
                   loadBanner();

               } else {

                   // A new permutation for every question, so the button holding slot 0 changes
                   // from question to question.
                   generated2 = new ArrayList<>();
                   // This loop's own i shadows the field i, so the question position is not
                   // touched while the permutation is built.
                   for (int i = 0; i < 6; ) {
                       Integer next = randomQuestion.nextInt(6);
                       if (generated2.contains(next)) {
                           continue;
                       }
                       generated2.add(next);
                       ++i;
                   }


                   // From here on i is the field again, already raised, so this draws the next
                   // question in generated.
                   gameScreeImageIQTEST.setBackgroundResource(questionImage[generated.get(i)]);
                   gameNumberQuestion.setBackgroundResource(questionNummer[i]);
                   // Same formula as on the first question: the block for question
                   // generated.get(i), shifted by the slot the permutation gives button 1.
                   gameAnswer1.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(0)]);
                   gameAnswer1.setTag(String.valueOf(generated2.get(0)));
                   gameAnswer2.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(1)]);
                   gameAnswer2.setTag(String.valueOf(generated2.get(1)));
                   gameAnswer3.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(2)]);
                   gameAnswer3.setTag(String.valueOf(generated2.get(2)));
                   gameAnswer4.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(3)]);
                   gameAnswer4.setTag(String.valueOf(generated2.get(3)));
                   gameAnswer5.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(4)]);
                   gameAnswer5.setTag(String.valueOf(generated2.get(4)));
                   gameAnswer6.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(5)]);
                   gameAnswer6.setTag(String.valueOf(generated2.get(5)));

               }

               }
                else {
                    // Wrong answer: no points and no call to poeni(), but the position still moves
                    // on exactly as for a correct answer.
                    i++;


                    // The thirtieth answer ends the test whether or not it was correct; the time
                    // bonus is still added.
                    if (i == 30) {
                        poeniVreme();
                        Intent intent = new Intent(GameScreen.this, Finish.class);
                        intent.putExtra("EXTRA_SESSION_ID", poeni);
                        startActivity(intent);
                        GameScreen.this.finish();
                        // Same end sequence as the correct branch: Finish is started, this screen
                        // is finished, and then the interstitial is offered.
                        loadBanner();

                    } else {

                        // The next question gets a fresh slot order, as in the correct branch.
                        generated2 = new ArrayList<>();
                        for (int i = 0; i < 6; ) {
                            Integer next = randomQuestion.nextInt(6);
                            if (generated2.contains(next)) {
                                continue;
                            }
                            generated2.add(next);
                            ++i;
                        }


                        // Redraws the screen for the new position, just as after a correct answer.
                        gameScreeImageIQTEST.setBackgroundResource(questionImage[generated.get(i)]);
                        gameNumberQuestion.setBackgroundResource(questionNummer[i]);
                        gameAnswer1.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(0)]);
                        gameAnswer1.setTag(String.valueOf(generated2.get(0)));
                        gameAnswer2.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(1)]);
                        gameAnswer2.setTag(String.valueOf(generated2.get(1)));
                        gameAnswer3.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(2)]);
                        gameAnswer3.setTag(String.valueOf(generated2.get(2)));
                        gameAnswer4.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(3)]);
                        gameAnswer4.setTag(String.valueOf(generated2.get(3)));
                        gameAnswer5.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(4)]);
                        gameAnswer5.setTag(String.valueOf(generated2.get(4)));
                        gameAnswer6.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(5)]);
                        gameAnswer6.setTag(String.valueOf(generated2.get(5)));

                    }


                }
            }
        });

        // Handles a tap on button 2. It follows the same steps as button 1 but checks button 2's
        // own tag.
        gameAnswer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button 2 scores only when its current tag is "0", which depends on the latest
                // permutation.
                if("0".equals(gameAnswer2.getTag())) {
                    poeni();
                    // One tap, one step: the position moves on whichever button is pressed.
                    i++;

                    // Ends the test after the thirtieth answer.
                    if (i == 30) {
                        // Adds the bonus and sets StopGame before the score is copied into the
                        // intent.
                        poeniVreme();
                        Intent intent = new Intent(GameScreen.this, Finish.class);
                        intent.putExtra("EXTRA_SESSION_ID", poeni);
                        startActivity(intent);
                        GameScreen.this.finish();
                        loadBanner();

                    } else {

                        // Replaces the previous permutation with a fresh one for the next
                        // question.
                        generated2 = new ArrayList<>();
                        for (int i = 0; i < 6; ) {
                            Integer next = randomQuestion.nextInt(6);
                            if (generated2.contains(next)) {
                                continue;
                            }
                            generated2.add(next);
                            ++i;
                        }


                        // For example, at position 5 this shows questionImage[generated.get(5)],
                        // the sixth picked question.
                        gameScreeImageIQTEST.setBackgroundResource(questionImage[generated.get(i)]);
                        // Badge index 5 is the sixth entry of questionNummer.
                        gameNumberQuestion.setBackgroundResource(questionNummer[i]);
                        gameAnswer1.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(0)]);
                        gameAnswer1.setTag(String.valueOf(generated2.get(0)));
                        gameAnswer2.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(1)]);
                        gameAnswer2.setTag(String.valueOf(generated2.get(1)));
                        gameAnswer3.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(2)]);
                        gameAnswer3.setTag(String.valueOf(generated2.get(2)));
                        gameAnswer4.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(3)]);
                        gameAnswer4.setTag(String.valueOf(generated2.get(3)));
                        gameAnswer5.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(4)]);
                        gameAnswer5.setTag(String.valueOf(generated2.get(4)));
                        gameAnswer6.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(5)]);
                        gameAnswer6.setTag(String.valueOf(generated2.get(5)));

                    }
                }
                    else {
                        // Wrong answer on button 2: the position advances with no points.
                        i++;

                        if (i == 30) {

                            // The bonus is added on the wrong-answer path too, since only
                            // remaining time decides it.
                            poeniVreme();
                            Intent intent = new Intent(GameScreen.this, Finish.class);
                            intent.putExtra("EXTRA_SESSION_ID", poeni);
                            startActivity(intent);
                            GameScreen.this.finish();
                            loadBanner();


                        } else {

                            // New slot order for the next question.
                            generated2 = new ArrayList<>();
                            for (int i = 0; i < 6; ) {
                                Integer next = randomQuestion.nextInt(6);
                                if (generated2.contains(next)) {
                                    continue;
                                }
                                generated2.add(next);
                                ++i;
                            }


                            // Draws the next question and its six answers in the new order.
                            gameScreeImageIQTEST.setBackgroundResource(questionImage[generated.get(i)]);
                            gameNumberQuestion.setBackgroundResource(questionNummer[i]);
                            gameAnswer1.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(0)]);
                            gameAnswer1.setTag(String.valueOf(generated2.get(0)));
                            gameAnswer2.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(1)]);
                            gameAnswer2.setTag(String.valueOf(generated2.get(1)));
                            gameAnswer3.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(2)]);
                            gameAnswer3.setTag(String.valueOf(generated2.get(2)));
                            gameAnswer4.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(3)]);
                            gameAnswer4.setTag(String.valueOf(generated2.get(3)));
                            gameAnswer5.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(4)]);
                            gameAnswer5.setTag(String.valueOf(generated2.get(4)));
                            gameAnswer6.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(5)]);
                            gameAnswer6.setTag(String.valueOf(generated2.get(5)));

                        }

                }
            }
        });

        // Handles a tap on button 3 with the same scoring and advance rules as the other buttons.
        gameAnswer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button 3 scores only when its tag is "0", meaning it shows the first answer of
                // the current block.
                if("0".equals(gameAnswer3.getTag())) {
                    poeni();
                    i++;

                    // Test ends after the thirtieth answer.
                    if (i == 30) {
                        // The bonus is added before the intent is built, so Finish receives the
                        // final total.
                        poeniVreme();

                        Intent intent = new Intent(GameScreen.this, Finish.class);
                        intent.putExtra("EXTRA_SESSION_ID", poeni);
                        startActivity(intent);
                        GameScreen.this.finish();
                        loadBanner();

                    } else {

                        // Fresh permutation for the following question.
                        generated2 = new ArrayList<>();
                        for (int i = 0; i < 6; ) {
                            Integer next = randomQuestion.nextInt(6);
                            if (generated2.contains(next)) {
                                continue;
                            }
                            generated2.add(next);
                            ++i;
                        }


                        // Draws the next question from the picked list.
                        gameScreeImageIQTEST.setBackgroundResource(questionImage[generated.get(i)]);
                        gameNumberQuestion.setBackgroundResource(questionNummer[i]);
                        gameAnswer1.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(0)]);
                        gameAnswer1.setTag(String.valueOf(generated2.get(0)));
                        gameAnswer2.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(1)]);
                        gameAnswer2.setTag(String.valueOf(generated2.get(1)));
                        gameAnswer3.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(2)]);
                        gameAnswer3.setTag(String.valueOf(generated2.get(2)));
                        gameAnswer4.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(3)]);
                        gameAnswer4.setTag(String.valueOf(generated2.get(3)));
                        gameAnswer5.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(4)]);
                        gameAnswer5.setTag(String.valueOf(generated2.get(4)));
                        gameAnswer6.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(5)]);
                        gameAnswer6.setTag(String.valueOf(generated2.get(5)));

                    }
                }else {
                    // Wrong answer on button 3: no points, and the position advances.
                    i++;

                    // Test ends after the thirtieth answer.
                    if (i == 30) {
                        poeniVreme();

                        Intent intent = new Intent(GameScreen.this, Finish.class);
                        intent.putExtra("EXTRA_SESSION_ID", poeni);
                        startActivity(intent);
                        GameScreen.this.finish();
                        loadBanner();

                    } else {

                        // New permutation for the next question.
                        generated2 = new ArrayList<>();
                        for (int i = 0; i < 6; ) {
                            Integer next = randomQuestion.nextInt(6);
                            if (generated2.contains(next)) {
                                continue;
                            }
                            generated2.add(next);
                            ++i;
                        }


                        // Draws the next question.
                        gameScreeImageIQTEST.setBackgroundResource(questionImage[generated.get(i)]);
                        gameNumberQuestion.setBackgroundResource(questionNummer[i]);
                        gameAnswer1.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(0)]);
                        gameAnswer1.setTag(String.valueOf(generated2.get(0)));
                        gameAnswer2.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(1)]);
                        gameAnswer2.setTag(String.valueOf(generated2.get(1)));
                        gameAnswer3.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(2)]);
                        gameAnswer3.setTag(String.valueOf(generated2.get(2)));
                        gameAnswer4.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(3)]);
                        gameAnswer4.setTag(String.valueOf(generated2.get(3)));
                        gameAnswer5.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(4)]);
                        gameAnswer5.setTag(String.valueOf(generated2.get(4)));
                        gameAnswer6.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(5)]);
                        gameAnswer6.setTag(String.valueOf(generated2.get(5)));

                    }
                }
            }
        });

        // Handles a tap on button 4, following the same rules as the other answer buttons.
        gameAnswer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scores only when button 4 currently shows slot 0.
                if("0".equals(gameAnswer4.getTag())) {
                    poeni();
                    i++;

                    // Test ends after the thirtieth answer.
                    if (i == 30) {
                        // Adds the time bonus before the score is sent to Finish.
                        poeniVreme();

                        Intent intent = new Intent(GameScreen.this, Finish.class);
                        intent.putExtra("EXTRA_SESSION_ID", poeni);
                        startActivity(intent);
                        GameScreen.this.finish();
                        loadBanner();

                    } else {

                        // New slot order for the next question.
                        generated2 = new ArrayList<>();
                        for (int i = 0; i < 6; ) {
                            Integer next = randomQuestion.nextInt(6);
                            if (generated2.contains(next)) {
                                continue;
                            }
                            generated2.add(next);
                            ++i;
                        }


                        // Draws the next question.
                        gameScreeImageIQTEST.setBackgroundResource(questionImage[generated.get(i)]);
                        gameNumberQuestion.setBackgroundResource(questionNummer[i]);
                        gameAnswer1.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(0)]);
                        gameAnswer1.setTag(String.valueOf(generated2.get(0)));
                        gameAnswer2.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(1)]);
                        gameAnswer2.setTag(String.valueOf(generated2.get(1)));
                        gameAnswer3.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(2)]);
                        gameAnswer3.setTag(String.valueOf(generated2.get(2)));
                        gameAnswer4.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(3)]);
                        gameAnswer4.setTag(String.valueOf(generated2.get(3)));
                        gameAnswer5.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(4)]);
                        gameAnswer5.setTag(String.valueOf(generated2.get(4)));
                        gameAnswer6.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(5)]);
                        gameAnswer6.setTag(String.valueOf(generated2.get(5)));

                    }

             }else {
                // Wrong answer on button 4: the position advances with no points.
                i++;

                // Test ends after the thirtieth answer.
                if (i == 30) {
                    poeniVreme();

                    Intent intent = new Intent(GameScreen.this, Finish.class);
                    intent.putExtra("EXTRA_SESSION_ID", poeni);
                    startActivity(intent);
                    GameScreen.this.finish();
                    loadBanner();

                } else {

                    // New permutation for the next question.
                    generated2 = new ArrayList<>();
                    for (int i = 0; i < 6; ) {
                        Integer next = randomQuestion.nextInt(6);
                        if (generated2.contains(next)) {
                            continue;
                        }
                        generated2.add(next);
                        ++i;
                    }


                    // Draws the next question.
                    gameScreeImageIQTEST.setBackgroundResource(questionImage[generated.get(i)]);
                    gameNumberQuestion.setBackgroundResource(questionNummer[i]);
                    gameAnswer1.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(0)]);
                    gameAnswer1.setTag(String.valueOf(generated2.get(0)));
                    gameAnswer2.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(1)]);
                    gameAnswer2.setTag(String.valueOf(generated2.get(1)));
                    gameAnswer3.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(2)]);
                    gameAnswer3.setTag(String.valueOf(generated2.get(2)));
                    gameAnswer4.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(3)]);
                    gameAnswer4.setTag(String.valueOf(generated2.get(3)));
                    gameAnswer5.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(4)]);
                    gameAnswer5.setTag(String.valueOf(generated2.get(4)));
                    gameAnswer6.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(5)]);
                    gameAnswer6.setTag(String.valueOf(generated2.get(5)));

                }
            }
            }
        });

        // Handles a tap on button 5, following the same rules as the other answer buttons.
        gameAnswer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scores only when button 5 currently shows slot 0.
                if("0".equals(gameAnswer5.getTag())) {
                    poeni();
                    i++;

                    // Test ends after the thirtieth answer.
                    if (i == 30) {
                        // Adds the time bonus before the score is sent to Finish.
                        poeniVreme();

                        Intent intent = new Intent(GameScreen.this, Finish.class);
                        intent.putExtra("EXTRA_SESSION_ID", poeni);
                        startActivity(intent);
                        GameScreen.this.finish();
                        loadBanner();


                    } else {

                        // New slot order for the next question.
                        generated2 = new ArrayList<>();
                        for (int i = 0; i < 6; ) {
                            Integer next = randomQuestion.nextInt(6);
                            if (generated2.contains(next)) {
                                continue;
                            }
                            generated2.add(next);
                            ++i;
                        }


                        // Draws the next question.
                        gameScreeImageIQTEST.setBackgroundResource(questionImage[generated.get(i)]);
                        gameNumberQuestion.setBackgroundResource(questionNummer[i]);
                        gameAnswer1.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(0)]);
                        gameAnswer1.setTag(String.valueOf(generated2.get(0)));
                        gameAnswer2.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(1)]);
                        gameAnswer2.setTag(String.valueOf(generated2.get(1)));
                        gameAnswer3.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(2)]);
                        gameAnswer3.setTag(String.valueOf(generated2.get(2)));
                        gameAnswer4.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(3)]);
                        gameAnswer4.setTag(String.valueOf(generated2.get(3)));
                        gameAnswer5.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(4)]);
                        gameAnswer5.setTag(String.valueOf(generated2.get(4)));
                        gameAnswer6.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(5)]);
                        gameAnswer6.setTag(String.valueOf(generated2.get(5)));

                    }

             }else {
                // Wrong answer on button 5: the position advances with no points.
                i++;

                // Test ends after the thirtieth answer.
                if (i == 30) {
                    poeniVreme();

                    Intent intent = new Intent(GameScreen.this, Finish.class);
                    intent.putExtra("EXTRA_SESSION_ID", poeni);
                    startActivity(intent);
                    GameScreen.this.finish();
                    loadBanner();


                } else {

                    // New permutation for the next question.
                    generated2 = new ArrayList<>();
                    for (int i = 0; i < 6; ) {
                        Integer next = randomQuestion.nextInt(6);
                        if (generated2.contains(next)) {
                            continue;
                        }
                        generated2.add(next);
                        ++i;
                    }


                    // Draws the next question.
                    gameScreeImageIQTEST.setBackgroundResource(questionImage[generated.get(i)]);
                    gameNumberQuestion.setBackgroundResource(questionNummer[i]);
                    gameAnswer1.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(0)]);
                    gameAnswer1.setTag(String.valueOf(generated2.get(0)));
                    gameAnswer2.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(1)]);
                    gameAnswer2.setTag(String.valueOf(generated2.get(1)));
                    gameAnswer3.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(2)]);
                    gameAnswer3.setTag(String.valueOf(generated2.get(2)));
                    gameAnswer4.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(3)]);
                    gameAnswer4.setTag(String.valueOf(generated2.get(3)));
                    gameAnswer5.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(4)]);
                    gameAnswer5.setTag(String.valueOf(generated2.get(4)));
                    gameAnswer6.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(5)]);
                    gameAnswer6.setTag(String.valueOf(generated2.get(5)));

                }
            }
            }
        });

        // Handles a tap on button 6, following the same rules as the other answer buttons.
        gameAnswer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scores only when button 6 currently shows slot 0.
                if("0".equals(gameAnswer6.getTag())) {
                    poeni();
                    i++;

                    // Test ends after the thirtieth answer.
                    if (i == 30) {
                        // Adds the time bonus before the score is sent to Finish.
                        poeniVreme();

                        Intent intent = new Intent(GameScreen.this, Finish.class);
                        intent.putExtra("EXTRA_SESSION_ID", poeni);
                        startActivity(intent);
                        GameScreen.this.finish();
                        loadBanner();


                    } else {

                        // New slot order for the next question.
                        generated2 = new ArrayList<>();
                        for (int i = 0; i < 6; ) {
                            Integer next = randomQuestion.nextInt(6);
                            if (generated2.contains(next)) {
                                continue;
                            }
                            generated2.add(next);
                            ++i;
                        }


                        // Draws the next question.
                        gameScreeImageIQTEST.setBackgroundResource(questionImage[generated.get(i)]);
                        gameNumberQuestion.setBackgroundResource(questionNummer[i]);
                        gameAnswer1.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(0)]);
                        gameAnswer1.setTag(String.valueOf(generated2.get(0)));
                        gameAnswer2.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(1)]);
                        gameAnswer2.setTag(String.valueOf(generated2.get(1)));
                        gameAnswer3.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(2)]);
                        gameAnswer3.setTag(String.valueOf(generated2.get(2)));
                        gameAnswer4.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(3)]);
                        gameAnswer4.setTag(String.valueOf(generated2.get(3)));
                        gameAnswer5.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(4)]);
                        gameAnswer5.setTag(String.valueOf(generated2.get(4)));
                        gameAnswer6.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(5)]);
                        gameAnswer6.setTag(String.valueOf(generated2.get(5)));

                    }

             }else {
                // Wrong answer on button 6: the position advances with no points.
                i++;

                // Test ends after the thirtieth answer.
                if (i == 30) {
                    poeniVreme();

                    Intent intent = new Intent(GameScreen.this, Finish.class);
                    intent.putExtra("EXTRA_SESSION_ID", poeni);
                    startActivity(intent);
                    GameScreen.this.finish();
                    loadBanner();


                } else {

                    // New permutation for the next question.
                    generated2 = new ArrayList<>();
                    for (int i = 0; i < 6; ) {
                        Integer next = randomQuestion.nextInt(6);
                        if (generated2.contains(next)) {
                            continue;
                        }
                        generated2.add(next);
                        ++i;
                    }


                    // Draws the next question.
                    gameScreeImageIQTEST.setBackgroundResource(questionImage[generated.get(i)]);
                    gameNumberQuestion.setBackgroundResource(questionNummer[i]);
                    gameAnswer1.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(0)]);
                    gameAnswer1.setTag(String.valueOf(generated2.get(0)));
                    gameAnswer2.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(1)]);
                    gameAnswer2.setTag(String.valueOf(generated2.get(1)));
                    gameAnswer3.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(2)]);
                    gameAnswer3.setTag(String.valueOf(generated2.get(2)));
                    gameAnswer4.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(3)]);
                    gameAnswer4.setTag(String.valueOf(generated2.get(3)));
                    gameAnswer5.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(4)]);
                    gameAnswer5.setTag(String.valueOf(generated2.get(4)));
                    gameAnswer6.setBackgroundResource(answerImage[6 * generated.get(i) + generated2.get(5)]);
                    gameAnswer6.setTag(String.valueOf(generated2.get(5)));

                }
            }
            }
        });



    }
    /**
     * Leaving the app, for example by pressing Home, ends the test. StopGame lets the timer thread
     * exit its loop, and finish() closes the screen without starting Finish, so no score is handed
     * on.
     */
    @Override
    protected void onUserLeaveHint() {
        StopGame = true;
        finish();
        super.onUserLeaveHint();
    }

    /**
     * Shows the interstitial if one is ready; otherwise it only logs.
     */
    private void loadBanner(){

        // isLoaded() is false while the load is still running or if it failed. In that case
        // nothing is shown, and onAdClosed never runs for this test.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

    }
    /**
     * Adds a bonus based on the time left and stops the countdown. It is called only on the
     * thirtieth answer.
     */
    private void poeniVreme(){
        // Set before the bonus so the timer thread leaves its loop and the timeout branch does not
        // start Finish a second time.
        StopGame=true;

        // Bonus tiers, each with a strict lower bound. 85 left gives +66, exactly 80 gives +44, 50
        // gives +37, 25 gives +24, and 20 or less gives nothing. With all 30 answers correct and
        // over 80 left, the total is 30*3 + 66 = 156.
        if(progressStatus>80){
            poeni+=66;
        }else if(progressStatus>60){
            poeni+=44;

        } else if (progressStatus>40) {
            poeni+=37;
        } else if (progressStatus>20) {
            poeni+=24;
        }
    }

    /**
     * Scores one correct answer. The listeners call it before raising i.
     */
    private void poeni(){
        questionCount++;
        // Three points per correct answer, so 30 correct answers give 90 before any time bonus.
        poeni+=3;
        Log.i("poenie live:",""+poeni);
        Log.i("question live:",""+questionCount);
    }
    /**
     * Overridden without calling super, so Back does nothing on this screen. The test ends only by
     * finishing, by timing out or by leaving the app.
     */
    @Override
    public void onBackPressed() {
        }

    /**
     * Fills the three drawable tables. They must stay aligned: question id q owns answerImage
     * entries 6*q to 6*q+5, and the first of those is the one that scores.
     */
    private void questionsAndAnswers(){
        // Its length bounds the random pick in onCreate, so it must hold at least 30 entries.
        // Every id that can be picked needs a full six-entry block in answerImage.
        questionImage = new Integer[]{
                R.drawable.question1smal,
                R.drawable.question2smal,
                R.drawable.question3smal,
                R.drawable.question4smal,
                R.drawable.question5smal,
                R.drawable.question6smal,
                R.drawable.question7smal,
                R.drawable.question8smal,
                R.drawable.question9smal,
                R.drawable.question10smal,
                R.drawable.question11smal,
                R.drawable.question12smal,
                R.drawable.question13smal,
                R.drawable.question14smal,
                R.drawable.question15smal,
                R.drawable.question16smal,
                R.drawable.question17smal,
                R.drawable.question18smal,
                R.drawable.question19smal,
                R.drawable.question20smal,
                R.drawable.question21smal,
                R.drawable.question22smal,
                R.drawable.question23smal,
                R.drawable.question24smal,
                R.drawable.question25smal,
                R.drawable.nummer_question1,
                R.drawable.nummer_question2,
                R.drawable.nummer_question3,
                R.drawable.nummer_question4,
                R.drawable.nummer_question5,
                R.drawable.nummer_question6,
                R.drawable.nummer_question7,
                R.drawable.nummer_question8,
                R.drawable.nummer_question9,
                R.drawable.nummer_question10,
                R.drawable.nummer_question11,
                R.drawable.nummer_question12,
                R.drawable.nummer_question13,
                R.drawable.nummer_question14,
                R.drawable.nummer_question15
        };
        // six answers per question, in the same order as questionImage
        answerImage = new Integer[]{
                R.drawable.question1_answer1,
                R.drawable.question1_answer2,
                R.drawable.question1_answer3,
                R.drawable.question1_answer4,
                R.drawable.question1_answer5,
                R.drawable.question1_answer6,
                R.drawable.question2_answer1,
                R.drawable.question2_answer2,
                R.drawable.question2_answer3,
                R.drawable.question2_answer4,
                R.drawable.question2_answer5,
                R.drawable.question2_answer6,
                R.drawable.question3_answer1,
                R.drawable.question3_answer2,
                R.drawable.question3_answer3,
                R.drawable.question3_answer4,
                R.drawable.question3_answer5,
                R.drawable.question3_answer6,
                R.drawable.question4_answer1,
                R.drawable.question4_answer2,
                R.drawable.question4_answer3,
                R.drawable.question4_answer4,
                R.drawable.question4_answer5,
                R.drawable.question4_answer6,
                R.drawable.question5_answer1,
                R.drawable.question5_answer2,
                R.drawable.question5_answer3,
                R.drawable.question5_answer4,
                R.drawable.question5_answer5,
                R.drawable.question5_answer6,
                R.drawable.question6_answer1,
                R.drawable.question6_answer2,
                R.drawable.question6_answer3,
                R.drawable.question6_answer4,
                R.drawable.question6_answer5,
                R.drawable.question6_answer6,
                R.drawable.question7_answer1,
                R.drawable.question7_answer2,
                R.drawable.question7_answer3,
                R.drawable.question7_answer4,
                R.drawable.question7_answer5,
                R.drawable.question7_answer6,
                R.drawable.question8_answer1,
                R.drawable.question8_answer2,
                R.drawable.question8_answer3,
                R.drawable.question8_answer4,
                R.drawable.question8_answer5,
                R.drawable.question8_answer6,
                R.drawable.question9_answer1,
                R.drawable.question9_answer2,
                R.drawable.question9_answer3,
                R.drawable.question9_answer4,
                R.drawable.question9_answer5,
                R.drawable.question9_answer6,
                R.drawable.question10_answer1,
                R.drawable.question10_answer2,
                R.drawable.question10_answer3,
                R.drawable.question10_answer4,
                R.drawable.question10_answer5,
                R.drawable.question10_answer6,
                R.drawable.question11_answer1,
                R.drawable.question11_answer2,
                R.drawable.question11_answer3,
                R.drawable.question11_answer4,
                R.drawable.question11_answer5,
                R.drawable.question11_answer6,
                R.drawable.question12_answer1,
                R.drawable.question12_answer2,
                R.drawable.question12_answer3,
                R.drawable.question12_answer4,
                R.drawable.question12_answer5,
                R.drawable.question12_answer6,
                R.drawable.question13_answer1,
                R.drawable.question13_answer2,
                R.drawable.question13_answer3,
                R.drawable.question13_answer4,
                R.drawable.question13_answer5,
                R.drawable.question13_answer6,
                R.drawable.question14_answer1,
                R.drawable.question14_answer2,
                R.drawable.question14_answer3,
                R.drawable.question14_answer4,
                R.drawable.question14_answer5,
                R.drawable.question14_answer6,
                R.drawable.question15_answer1,
                R.drawable.question15_answer2,
                R.drawable.question15_answer3,
                R.drawable.question15_answer4,
                R.drawable.question15_answer5,
                R.drawable.question15_answer6,
                R.drawable.question16_answer1,
                R.drawable.question16_answer2,
                R.drawable.question16_answer3,
                R.drawable.question16_answer4,
                R.drawable.question16_answer5,
                R.drawable.question16_answer6,
                R.drawable.question17_answer1,
                R.drawable.question17_answer2,
                R.drawable.question17_answer3,
                R.drawable.question17_answer4,
                R.drawable.question17_answer5,
                R.drawable.question17_answer6,
                R.drawable.question18_answer1,
                R.drawable.question18_answer2,
                R.drawable.question18_answer3,
                R.drawable.question18_answer4,
                R.drawable.question18_answer5,
                R.drawable.question18_answer6,
                R.drawable.question19_answer1,
                R.drawable.question19_answer2,
                R.drawable.question19_answer3,
                R.drawable.question19_answer4,
                R.drawable.question19_answer5,
                R.drawable.question19_answer6,
                R.drawable.question20_answer1,
                R.drawable.question20_answer2,
                R.drawable.question20_answer3,
                R.drawable.question20_answer4,
                R.drawable.question20_answer5,
                R.drawable.question20_answer6,
                R.drawable.question21_answer1,
                R.drawable.question21_answer2,
                R.drawable.question21_answer3,
                R.drawable.question21_answer4,
                R.drawable.question21_answer5,
                R.drawable.question21_answer6,
                R.drawable.question22_answer1,
                R.drawable.question22_answer2,
                R.drawable.question22_answer3,
                R.drawable.question22_answer4,
                R.drawable.question22_answer5,
                R.drawable.question22_answer6,
                R.drawable.question23_answer1,
                R.drawable.question23_answer2,
                R.drawable.question23_answer3,
                R.drawable.question23_answer4,
                R.drawable.question23_answer5,
                R.drawable.question23_answer6,
                R.drawable.question24_answer1,
                R.drawable.question24_answer2,
                R.drawable.question24_answer3,
                R.drawable.question24_answer4,
                R.drawable.question24_answer5,
                R.drawable.question24_answer6,
                R.drawable.question25_answer1,
                R.drawable.question25_answer2,
                R.drawable.question25_answer3,
                R.drawable.question25_answer4,
                R.drawable.question25_answer5,
                R.drawable.question25_answer6,
                R.drawable.answer_numer256,
                R.drawable.answer_numer228,
                R.drawable.answer_numer128,
                R.drawable.answer_numer168,
                R.drawable.answer_numer64,
                R.drawable.answer_numer96,
                R.drawable.answer_numer13,
                R.drawable.answer_numer11,
                R.drawable.answer_numer12,
                R.drawable.answer_numer10,
                R.drawable.answer_numer15,
                R.drawable.answer_numer9,
                R.drawable.answer_numer10,
                R.drawable.answer_numer11,
                R.drawable.answer_numer12,
                R.drawable.answer_numer13,
                R.drawable.answer_numer15,
                R.drawable.answer_numer9,
                R.drawable.answer_numer24,
                R.drawable.answer_numer23,
                R.drawable.answer_numer12,
                R.drawable.answer_numer30,
                R.drawable.answer_numer33,
                R.drawable.answer_numer28,
                R.drawable.answer_numer15,
                R.drawable.answer_numer11,
                R.drawable.answer_numer12,
                R.drawable.answer_numer10,
                R.drawable.answer_numer13,
                R.drawable.answer_numer9,
                R.drawable.answer_numer8,
                R.drawable.answer_numer11,
                R.drawable.answer_numer12,
                R.drawable.answer_numer10,
                R.drawable.answer_numer15,
                R.drawable.answer_numer9,
                R.drawable.answer_numer31,
                R.drawable.answer_numer30,
                R.drawable.answer_numer35,
                R.drawable.answer_numer38,
                R.drawable.answer_numer28,
                R.drawable.answer_numer24,
                R.drawable.answer_numer51,
                R.drawable.answer_numer48,
                R.drawable.answer_numer42,
                R.drawable.answer_numer40,
                R.drawable.answer_numer54,
                R.drawable.answer_numer35,
                R.drawable.answer_numer42,
                R.drawable.answer_numer38,
                R.drawable.answer_numer35,
                R.drawable.answer_numer54,
                R.drawable.answer_numer51,
                R.drawable.answer_numer28,
                R.drawable.answer_numer30,
                R.drawable.answer_numer33,
                R.drawable.answer_numer31,
                R.drawable.answer_numer28,
                R.drawable.answer_numer23,
                R.drawable.answer_numer24,
                R.drawable.answer_numer23,
                R.drawable.answer_numer24,
                R.drawable.answer_numer28,
                R.drawable.answer_numer31,
                R.drawable.answer_numer30,
                R.drawable.answer_numer21,
                R.drawable.answer_numer4,

                R.drawable.answer_numer8,
                R.drawable.answer_numer9,
                R.drawable.answer_numer10,
                R.drawable.answer_numer12,
                R.drawable.answer_numer11,
                R.drawable.answer_numer38,
                R.drawable.answer_numer33,
                R.drawable.answer_numer31,
                R.drawable.answer_numer28,
                R.drawable.answer_numer23,
                R.drawable.answer_numer24,
                R.drawable.answer_numer33,
                R.drawable.answer_numer30,
                R.drawable.answer_numer31,
                R.drawable.answer_numer28,
                R.drawable.answer_numer23,
                R.drawable.answer_numer24,
                R.drawable.answer_numer21,
                R.drawable.answer_numer24,
                R.drawable.answer_numer28,
                R.drawable.answer_numer31,
                R.drawable.answer_numer30,
                R.drawable.answer_numer23,


        };
        // One badge per play position. It needs at least 30 entries because i reaches 29 before
        // the test ends.
        questionNummer=new Integer[]{
                R.drawable.question_1_30,
                R.drawable.question_2_30,
                R.drawable.question_3_30,
                R.drawable.question_4_30,
                R.drawable.question_5_30,
                R.drawable.question_6_30,
                R.drawable.question_7_30,
                R.drawable.question_8_30,
                R.drawable.question_9_30,
                R.drawable.question_10_30,
                R.drawable.question_11_30,
                R.drawable.question_12_30,
                R.drawable.question_13_30,
                R.drawable.question_14_30,
                R.drawable.question_15_30,
                R.drawable.question_16_30,
                R.drawable.question_17_30,
                R.drawable.question_18_30,
                R.drawable.question_19_30,
                R.drawable.question_20_30,
                R.drawable.question_21_30,
                R.drawable.question_22_30,
                R.drawable.question_23_30,
                R.drawable.question_24_30,
                R.drawable.question_25_30,
                R.drawable.question_26_30,
                R.drawable.question_27_30,
                R.drawable.question_28_30,
                R.drawable.question_29_30,
                R.drawable.question_30_30
        };

    }
    /**
     * Starts the countdown thread. It should run once per screen, since each call starts another
     * thread that lowers the same progressStatus.
     */
    private void timer() {

        // Cleared so the new thread's loop runs until one of the end paths sets the flag again.
        StopGame=false;


             // counts the time down by one every 5 seconds until the game stops
             timer1 = new Thread(new Runnable() {
            // Runs off the UI thread. It sleeps between ticks and hands every view change to the
            // handler.
            @Override
            public void run() {
                    // The flag is checked once per pass. After it is set, the thread can still
                    // finish one sleep of up to 5 seconds and post one more update before it ends.
                    while (!StopGame){
                        // The decrement comes before the sleep. Starting from 100, it reaches 0
                        // after 100 ticks of 5 seconds, about 500 seconds, or 8 minutes 20
                        // seconds.
                        progressStatus=progressStatus-1;
                        try {
                            // Each tick is 5 seconds, which sets both how fast the bar falls and
                            // which bonus tier a finished test lands in.
                            Thread.sleep(5000);
                        }catch (InterruptedException e){
                            // An interruption is only printed; the loop carries on with the next
                            // tick.
                            e.printStackTrace();
                        }
                        // The bar and the activity switch must be touched on the UI thread, so
                        // each tick posts its work to the handler.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Shows the current time left on the bar.
                                progressBar.setProgress(progressStatus);
                                // Time has run out and the test has not already ended. The
                                // StopGame check keeps a late tick from starting Finish after the
                                // thirtieth answer has done so.
                                if(progressStatus<=0 && !StopGame){
                                    // Set first so the loop ends and any later posted tick skips
                                    // this branch.
                                    StopGame=true;

                                         Intent intent = new Intent(GameScreen.this, Finish.class);
                                         // Sends the score earned so far with no time bonus,
                                         // because poeniVreme is not called on this path.
                                         intent.putExtra("EXTRA_SESSION_ID", poeni);
                                         // FLAG_ACTIVITY_SINGLE_TOP reuses a Finish activity
                                         // already at the top of the stack instead of stacking a
                                         // second one.
                                         intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                         startActivity(intent);
                                        // Closes the game screen. The interstitial is not offered
                                        // on this path.
                                        GameScreen.this.finish();
                                    }


                            }
                        });
                    }
            }
        });
        // Starts the countdown; the first visible change is 99, after about 5 seconds.
        timer1.start();
    }

}
