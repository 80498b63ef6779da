/*
 * Loads one question's detail by the "questionId" extra and fills the screen: the stem as HTML, a
 * type label, the options with how many times each was chosen, the correct letters, the resolution
 * and any media. Types 1 and 2 show the options in a list, while types 3 and 4 hide that list and
 * show the sub-questions as pages of a banner. Selecting a page runs configPublicOptionData again,
 * so the answer area, the counts and the answer media follow the visible page. All media go
 * through getMediaAuth, which asks the server for playback credentials and passes them to the
 * player that matches the file type. The lifecycle methods pause and stop the players, cancel
 * pending requests only when the screen is finishing, and release the players on destroy.
 */
package com.elvavex.zrlpa.function.exercises.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoza.core.html.HtmlHttpImageGetter;
import com.zalnoza.core.html.HtmlTextView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.ViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.request.AliPlayerAuthRequestEntity;
import com.elvavex.zrlpa.entity.response.AliPlayerAuthResponseEntity;
import com.elvavex.zrlpa.entity.response.ErrorProneDetailResponseEntity;
import com.elvavex.zrlpa.function.exercises.adapter.ErrorProneDetailAdapter;
import com.elvavex.zrlpa.function.exercises.adapter.ErrorProneDetailBannerAdapter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.widget.AliVideoView;
import com.elvavex.zrlpa.widget.AliVoiceView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class ErrorProneDetailActivity extends MyActivity {
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.tv_total_option)
    TextView tvTotalOption;
    @BindView(R.id.tv_total_questions)
    TextView tvTotalQuestions;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_title)
    HtmlTextView tvTitle;
    @BindView(R.id.fl_media)
    FrameLayout flMedia;
    @BindView(R.id.avv_question_player)
    AliVideoView avvQuestionPlayer;
    @BindView(R.id.ali_voice_player)
    AliVoiceView aliVoicePlayer;
    @BindView(R.id.fl_answer_video)
    FrameLayout flAnswerVideo;
    @BindView(R.id.avv_answer_player)
    AliVideoView avvAnswerPlayer;
    @BindView(R.id.tv_answer_content)
    HtmlTextView tvAnswerContent;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.fl_banner_container)
    FrameLayout flBannerContainer;
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.tv_text3)
    TextView tvText3;
    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;

    /**
     * Selection counts for the options at indexes 0 to 5, written by getOptionTotal and shown by
     * setTotalNum; options past index 5 are not counted.
     */
    private int totalA,totalB,totalC,totalD,totalE,totalF;

    /**
     * Serves the option list for types 1 and 2 only; for types 3 and 4 its view is hidden and each
     * banner page makes its own adapter.
     */
    private ErrorProneDetailAdapter mAdapter;

    /**
     * Set from the top-level data in configData. For types 3 and 4 the answer flags are set again
     * from each sub-question page and decide which media requests that page makes.
     */
    private boolean isHasQuestionVideo,isHasAnswerVoice,isHasAnswerVideo;

    /**
     * getMediaAuth can run up to three times per page. Every one of its requests is held here, so
     * all are cancelled when the screen closes.
     */
    private final CompositeDisposable mMediaDisposables = new CompositeDisposable();
    /**
     * Held so the detail request can be cancelled in onStop once the screen is finishing.
     */
    private Disposable mGetErrorDisposable;

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // A missing "questionId" extra falls back to 0, and the request is still sent with that
        // id.
        if(getIntent()!=null){
            int id = getIntent().getIntExtra("questionId",0);
            getErrorProneDetail(id);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View v) {
        int id = v.getId();
        if(id == R.id.iv_back){
            finish();
        }
    }

    private void initRecyclerView(){
        rvOption.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ErrorProneDetailAdapter(R.layout.item_single_select);
        rvOption.setAdapter(mAdapter);
    }

    private void getErrorProneDetail(int id){
        // The response is routed by code: 1 fills the screen, 14004 sends the user to login, and
        // any other code shows the server message as a toast.
        mGetErrorDisposable = RxHttpConfig.get("/app/question/query/detail/" + id,new RxHttpListener(){
            @Override
            public void onSuccess(String jsonString) {
                if(!TextUtils.isEmpty(jsonString)){
                    ErrorProneDetailResponseEntity entity = GsonHelper.toBean(jsonString,ErrorProneDetailResponseEntity.class);
                    if(entity!=null){
                        switch (entity.code){
                            case 1:
                                configData(entity);
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void configData(ErrorProneDetailResponseEntity entity){
        // Each flag is true only for a non-empty key, so a null or "" key means no request and no
        // player for that slot.
        isHasQuestionVideo = !TextUtils.isEmpty(entity.data.resourceFileIdVideoQuestionTitleKey);
        isHasAnswerVoice = !TextUtils.isEmpty(entity.data.resourceFileIdAudioKey);
        isHasAnswerVideo = !TextUtils.isEmpty(entity.data.resourceFileIdVideoKey);

        // The stem video is requested first, for every question type, because the stem belongs to
        // the whole question and not to a sub-question.
        if(isHasQuestionVideo){
            //题干有视频
            getMediaAuth(entity.data.resourceFileIdVideoQuestionTitleKey,1);
        }
        tvTitle.setHtml(entity.data.questionHtmlTitle,new HtmlHttpImageGetter(tvTitle,false));
        // Types 1, 2 and 3 each get their own label; any other value, including 4, gets the fourth
        // label.
        if(entity.data.questionType == 1){
            tvQuestionType.setText("单选题");
        }else if(entity.data.questionType == 2){
            tvQuestionType.setText("多选题");
        }else if(entity.data.questionType == 3){
            tvQuestionType.setText("共用题干");
        }else {
            tvQuestionType.setText("共用选项");
        }
        switch (entity.data.questionType){
            case 1:
            case 2:{
                // The resolution view is made visible only when there is text; otherwise it keeps
                // its state from the layout.
                mAdapter.setList(entity.data.optionList);
                if(!TextUtils.isEmpty(entity.data.questionHtmlResolution)){
                    tvAnswerContent.setVisibility(View.VISIBLE);
                    tvAnswerContent.setHtml(entity.data.questionHtmlResolution,new HtmlHttpImageGetter(tvAnswerContent,true));
                }
                if(isHasAnswerVoice){
                    //解析有音频
                    getMediaAuth(entity.data.resourceFileIdAudioKey,3);
                }
                if(isHasAnswerVideo){
                    //解析有视频
                    getMediaAuth(entity.data.resourceFileIdVideoKey,2);
                }
                // Every option marked right adds its letter, so a multi-select with right options
                // at indexes 0 and 2 shows "AC".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < entity.data.optionList.size(); i++) {
                    ErrorProneDetailResponseEntity.DataBean.OptionListBean l = entity.data.optionList.get(i);
                    if(l.rightFlag){
                        sb.append(parseSelected(i));
                    }
                    // The totals are not reset here, since this runs once per screen on the
                    // fields' starting zeros.
                    getOptionTotal(i,l.selectNum);
                }
                tvRightAnswer.setText(sb.toString());
            }
                break;
            case 3:
            case 4:{
                //共用题干或选项
                configViewConstraint();
                // The banner gets the whole list, but the first page's answer data is filled by
                // hand, since onPageSelected does not run for the first page.
                initBanner(entity.data.questionList);
                // The first sub-question is read here, so the list must hold at least one entry
                // for these types.
                configPublicOptionData(entity.data.questionList.get(0));
            }
                break;
        }
        // For types 3 and 4 this repeats the count display that configPublicOptionData has already
        // set.
        setTotalNum();
    }

    /**
     * Fills the shared answer area from one sub-question and replaces whatever the previous page
     * left there. The resolution view is hidden when the text is empty, so old text never stays on
     * screen.
     */
    private void configPublicOptionData(ErrorProneDetailResponseEntity.DataBean.QuestionListBean data){
        if(!TextUtils.isEmpty(data.questionHtmlResolution)){
            tvAnswerContent.setVisibility(View.VISIBLE);
            tvAnswerContent.setHtml(data.questionHtmlResolution,new HtmlHttpImageGetter(tvAnswerContent,true));
        }else {
            tvAnswerContent.setVisibility(View.GONE);
        }
        // Only the answer flags change per page; isHasQuestionVideo keeps its value from
        // configData.
        isHasAnswerVoice = !TextUtils.isEmpty(data.resourceFileIdAudioKey);
        isHasAnswerVideo = !TextUtils.isEmpty(data.resourceFileIdVideoKey);
        if(isHasAnswerVoice){
            //解析有音频
            getMediaAuth(data.resourceFileIdAudioKey,3);
        }
        if(isHasAnswerVideo){
            //解析有视频
            getMediaAuth(data.resourceFileIdVideoKey,2);
        }
        // Only the last right option is kept, so one letter is shown even if several are flagged;
        // when none is flagged, -1 leaves the answer text empty.
        int rightPosition = -1;
        // The counts are reset first so that a page with fewer options does not show leftover
        // counts for E or F from an earlier page.
        totalA = totalB = totalC = totalD = totalE = totalF = 0;
        for (int i = 0; i < data.optionList.size(); i++) {
            ErrorProneDetailResponseEntity.DataBean.QuestionListBean.OptionListBean l = data.optionList.get(i);
            if(l.rightFlag){
                rightPosition = i;
            }
            getOptionTotal(i,l.selectNum);
        }
        if(rightPosition == -1){
            tvRightAnswer.setText("");
        }else {
            tvRightAnswer.setText(parseSelected(rightPosition));
        }
        setTotalNum();
    }

    private void initBanner(List<ErrorProneDetailResponseEntity.DataBean.QuestionListBean> dataList){
        // Looping and auto-play are off, so each sub-question stays until the user swipes, and
        // every swipe calls onPageSelected with an index into dataList.
        bannerView
                .setHolderCreator(() -> new BannerViewHolder())
                .setPageStyle(8)
                .setIndicatorVisibility(View.INVISIBLE)
                .setPageMargin((int) getResources().getDimension(R.dimen.dp_12))
                .setRevealWidth((int) getResources().getDimension(R.dimen.dp_20))
                .setCanLoop(false)
                .setAutoPlay(false)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {

                    }
                })
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        configPublicOptionData(dataList.get(position));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .create(dataList);
    }

    /**
     * Builds each banner page from one sub-question: its position, its title HTML and its own
     * option list.
     */
    private class BannerViewHolder implements ViewHolder<ErrorProneDetailResponseEntity.DataBean.QuestionListBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_public_title;
        }

        @Override
        public void onBind(View itemView, ErrorProneDetailResponseEntity.DataBean.QuestionListBean data, int position, int size) {
            TextView tvPosition = itemView.findViewById(R.id.tv_position);
            HtmlTextView tvTitle = itemView.findViewById(R.id.tv_title);
            RecyclerView rvOption = itemView.findViewById(R.id.rv_children_option);

            // Position is 0-based, so the first of three pages reads "1/3".
            tvPosition.setText((position+1)+"/"+size);
            tvTitle.setHtml(data.questionHtmlTitle,new HtmlHttpImageGetter(tvTitle,false));

            rvOption.setLayoutManager(new LinearLayoutManager(ErrorProneDetailActivity.this));
            // A new adapter is built on every bind and owns that page's options, apart from the
            // screen's list adapter.
            rvOption.setAdapter(new ErrorProneDetailBannerAdapter(R.layout.item_single_select,data.optionList));
        }
    }

    /**
     * For types 3 and 4 the option list is hidden and the banner shown, then the view below is
     * re-anchored so it sits under the banner and not in the space the hidden list used.
     */
    private void configViewConstraint(){
        rvOption.setVisibility(View.GONE);
        flBannerContainer.setVisibility(View.VISIBLE);

        ConstraintSet set = new ConstraintSet();
        set.clone(clContainer);

        // Cloning the current constraints first keeps every other rule in the layout, and only the
        // top of tv_text1 is moved to the bottom of the banner container.
        set.connect(R.id.tv_text1,ConstraintSet.TOP,R.id.fl_banner_container,ConstraintSet.BOTTOM);

        set.applyTo(clContainer);
    }

    /**
     * Six options are listed when F is nonzero, five when F is zero and E is nonzero, and four when
     * both are zero. The total sums all six slots: A=2, B=5,
     * C=0, D=1 gives 8.
     */
    private void setTotalNum(){
        if(totalF != 0){
            tvTotalOption.setText("A:" + totalA + "次    B:" + totalB + "次    C:" + totalC + "次    D:" + totalD + "次    E:" + totalE + "次    F:" + totalF + "次");
        }else if(totalE !=0){
            tvTotalOption.setText("A:" + totalA + "次    B:" + totalB + "次    C:" + totalC + "次    D:" + totalD + "次    E:" + totalE + "次");
        }else {
            tvTotalOption.setText("A:" + totalA + "次    B:" + totalB + "次    C:" + totalC + "次    D:" + totalD + "次");
        }
        int total = totalA+totalB+totalC+totalD+totalE+totalF;
        tvTotalQuestions.setText("做题统计：" + total + "次");
    }

    /**
     * Maps an option index to its slot, so index 4 sets totalE; indexes past 5 fall through and
     * are dropped.
     */
    private void getOptionTotal(int position,int total){
        switch (position){
            case 0:
                totalA = total;
                break;
            case 1:
                totalB = total;
                break;
            case 2:
                totalC = total;
                break;
            case 3:
                totalD = total;
                break;
            case 4:
                totalE = total;
                break;
            case 5:
                totalF = total;
                break;
        }
    }

    /**
     * fileType picks the target: 1 is the stem video, 2 the answer video and 3 the answer voice.
     * The flags are checked when the response arrives, not when it is sent, so a player is filled
     * only if its flag is still set then.
     */
    private void getMediaAuth(String videoId,int fileType){
        AliPlayerAuthRequestEntity entity = new AliPlayerAuthRequestEntity();
        entity.videoId = videoId;

        Disposable mediaDisposable = RxHttpConfig.post(entity,"/app/question/file/query/",new RxHttpListener(){
            @Override
            public void onSuccess(String jsonString) {
                if(!TextUtils.isEmpty(jsonString)){
                    AliPlayerAuthResponseEntity t = GsonHelper.toBean(jsonString,AliPlayerAuthResponseEntity.class);
                    if(t!=null){
                        switch (t.code){
                            case 1:
                                String auth = t.data.playAuth;
                                String id = t.data.videoMeta.videoId;
                                // The player is given the id from the response's video meta, not
                                // the key passed in, together with the play credential.
                                if(isHasQuestionVideo && fileType == 1){
                                    avvQuestionPlayer.setCover(t.data.videoMeta.coverURL);
                                    avvQuestionPlayer.setDataSource(id,auth);
                                    flMedia.setVisibility(View.VISIBLE);
                                }
                                if(isHasAnswerVideo && fileType ==2){
                                    avvAnswerPlayer.setCover(t.data.videoMeta.coverURL);
                                    avvAnswerPlayer.setDataSource(id,auth);
                                    flAnswerVideo.setVisibility(View.VISIBLE);
                                }
                                if(isHasAnswerVoice && fileType == 3){
                                    aliVoicePlayer.setDataSource(id,auth);
                                    aliVoicePlayer.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(t.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        // The request is added to the shared set so that it is cancelled with all the others on
        // finish.
        mMediaDisposables.add(mediaDisposable);
    }

    /**
     * Index to letter, so 2 gives "C"; anything outside 0 to 8 gives "", and nothing is added for
     * that option.
     */
    private String parseSelected(int position){
        String selected = "";
        switch (position){
            case 0:
                selected = "A";
                break;
            case 1:
                selected = "B";
                break;
            case 2:
                selected = "C";
                break;
            case 3:
                selected = "D";
                break;
            case 4:
                selected = "E";
                break;
            case 5:
                selected = "F";
                break;
            case 6:
                selected = "G";
                break;
            case 7:
                selected = "H";
                break;
            case 8:
                selected = "I";
                break;
        }
        return selected;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_prone_detail;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null checks are needed because onDestroy clears these fields.
        if(avvQuestionPlayer!=null && avvQuestionPlayer.isPlaying()){
            avvQuestionPlayer.pause();
        }
        if(aliVoicePlayer!=null && aliVoicePlayer.isPlaying()){
            aliVoicePlayer.pause();
        }
        if(avvAnswerPlayer!=null && avvAnswerPlayer.isPlaying()){
            avvAnswerPlayer.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(avvQuestionPlayer!=null){
            avvQuestionPlayer.stop();
        }
        if(aliVoicePlayer!=null){
            aliVoicePlayer.stop();
        }
        if(avvAnswerPlayer!=null){
            avvAnswerPlayer.stop();
        }
        // Requests are cancelled only when the screen is really closing; a plain stop, such as
        // going to the background, lets them finish.
        if(isFinishing()){
            RxHttpConfig.cancel(mMediaDisposables);
            RxHttpConfig.cancel(mGetErrorDisposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each player is released once and then set to null, so the null checks in onPause and
        // onStop skip it afterwards.
        if(avvQuestionPlayer!=null){
            avvQuestionPlayer.release();
            avvQuestionPlayer = null;
        }
        if(aliVoicePlayer!=null){
            aliVoicePlayer.release();
            aliVoicePlayer=null;
        }
        if(avvAnswerPlayer!=null){
            avvAnswerPlayer.release();
            avvAnswerPlayer = null;
        }
    }
}
