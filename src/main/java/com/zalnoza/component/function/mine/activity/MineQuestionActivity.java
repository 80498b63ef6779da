/*
 * One screen lists either the user's own notes or their own questions, chosen by the "type" intent
 * extra, and shows notes when the extra is absent. Requests are built from the search text, the
 * page number and a page size of 10, and are passed to the presenter. The presenter can reach the
 * adapter and refresh layout through the public getters. A refresh or a search with Enter clears
 * the list and asks for page 1, while load-more works out the next page from the rows shown.
 * Deleting, and sharing a note, first ask for confirmation in a dialog. Pending presenter work is
 * cancelled when the screen finishes.
 */
package com.zalnoza.component.function.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.entity.CourseNoteEntity;
import com.zalnoza.component.entity.request.CourseQuestionRequestEntity;
import com.zalnoza.component.function.mine.adapter.MineNoteListAdapter;
import com.zalnoza.component.function.mine.adapter.MineQuestionListAdapter;
import com.zalnoza.component.function.mine.presenter.MineQuestionPresenter;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

/**
 * 描述： 我的笔记 / 我的疑问
 */
public class MineQuestionActivity extends MyActivity<MineQuestionPresenter> {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Intent extra key for the list kind: TYPE_NOTES (1) or TYPE_QUESTION (2). Every branch tests
     * for TYPE_QUESTION, so any other value is treated as notes.
     */
    public static final String TYPE = "type";
    public static final int TYPE_NOTES = 1;
    public static final int TYPE_QUESTION = 2;
    private int pageNum = 1;
    /**
     * One size for both request builders and for the load-more page calculation.
     */
    private int pageSize = 10;
    /**
     * Search text sent with every query. Each edit stores it trimmed and Enter stores it as typed,
     * so refresh and load-more also use unsubmitted text. It is null until the first edit.
     */
    String inputContent;
    /**
     * Set in initView before initData reads it. Only the adapter that matches it is created, and
     * the other one stays null.
     */
    public int type;
    MineNoteListAdapter noteListAdapter;
    MineQuestionListAdapter questionAdapter;

    @Override
    protected MineQuestionPresenter bindPresenter() {
        return new MineQuestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_note;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // A missing extra falls back to notes.
        type = getIntent().getIntExtra(TYPE, TYPE_NOTES);
    }

    @Override
    protected void initData() {
        rvList.setLayoutManager(new LinearLayoutManager(this));

        // Chooses the adapter once. Later code picks the adapter by type, so type must keep this
        // value.
        if (type == TYPE_QUESTION) {
            tvTitle.setText("我的答疑");
            etSearch.setHint("请输入答疑关键字");
            questionAdapter = new MineQuestionListAdapter();
            rvList.setAdapter(questionAdapter);
            mPresenter.queryQuestionList(createQueryQuestionEntity());
        }else {
            tvTitle.setText("我的笔记");
            etSearch.setHint("请输入笔记关键字");
            noteListAdapter = new MineNoteListAdapter();
            rvList.setAdapter(noteListAdapter);
            mPresenter.queryNoteList(createQueryNotesEntity());
        }

        // Must come after the adapter is created, because it registers listeners on that adapter.
        initSearchListener();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(isFinishing()) {
            mPresenter.cancelDisposable();
        }
    }

    public static void toThis(Context context, int type) {
        Intent intent = new Intent(context, MineQuestionActivity.class);
        intent.putExtra(TYPE, type);
        // Any context that is not a MyActivity, such as an application context, gets
        // FLAG_ACTIVITY_NEW_TASK, which Android requires to start an activity from outside an
        // activity.
        if(!(context instanceof MyActivity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 创建查询疑问的请求
     *
     * @return 疑问请求
     */
    private CourseQuestionRequestEntity createQueryQuestionEntity() {
        // Differs from the notes request only in setting showFlag rather than shareFlag; both ask
        // for the user's own items.
        CourseQuestionRequestEntity entity = new CourseQuestionRequestEntity();
        entity.setContent(inputContent);
        entity.setPageNum(pageNum);
        entity.setPageSize(pageSize);
        entity.setShowFlag(false);
        entity.setMyOwn(true);
        return entity;
    }

    /**
     * 创建查询笔记的请求
     *
     * @return 笔记请求
     */
    private CourseQuestionRequestEntity createQueryNotesEntity() {
        CourseQuestionRequestEntity entity = new CourseQuestionRequestEntity();
        entity.setContent(inputContent);
        entity.setPageNum(pageNum);
        entity.setPageSize(pageSize);
        entity.setShareFlag(false);
        entity.setMyOwn(true);
        return entity;
    }

    /**
     * 重新刷新查询
     */
    private void refreshQuery() {
        // The rows are cleared and redrawn before the request, so old results are gone while page
        // 1 loads.
        pageNum = 1;

        if (type == TYPE_QUESTION) {
            questionAdapter.getData().clear();
            questionAdapter.notifyDataSetChanged();
            mPresenter.queryQuestionList(createQueryQuestionEntity());
        }else {
            noteListAdapter.getData().clear();
            noteListAdapter.notifyDataSetChanged();
            mPresenter.queryNoteList(createQueryNotesEntity());
        }

    }

    private void initSearchListener() {
        if (type == TYPE_QUESTION) {
            //疑问操作
            questionAdapter.setOperateListener((position, noteId) -> {
                // A question delete sends no analytics event here, unlike a note delete.
                showDeleteWaring(2, noteId);
            });
        }else {
            //笔记操作
            noteListAdapter.setOperateListener(new MineNoteListAdapter.OperateListener() {
                @Override
                public void deleteNote(int position, int noteId) {
                    showDeleteWaring(1, noteId);
                    if (type == 2) {
                        UmengEventHelper.Builder(getActivity(), "Mine_QA_Delete", true, false).flowPutData("questionId", noteId + "").sendEvent();
                    } else {
                        UmengEventHelper.Builder(getActivity(), "Mine_Note_Delete", true, false).flowPutData("noteId", noteId + "").sendEvent();
                    }
                }

                @Override
                public void editNote(int position, int noteId) {
                    // position indexes the adapter's current data, and that entity is passed to
                    // the presenter's editor.
                    CourseNoteEntity entity = noteListAdapter.getData().get(position);
                    mPresenter.editNote(MineQuestionActivity.this, rootView, entity);
                    UmengEventHelper.Builder(getActivity(), "Mine_Note_Editor", true, false).flowPutData("noteId", noteId + "").sendEvent();
                }

                @Override
                public void updateNoteShareFlag(int position, int noteId, boolean shareFlag) {
                    // The analytics event is sent when the dialog opens, whether or not the user
                    // then confirms.
                    showShareDialog(noteId, shareFlag);
                    if(shareFlag){
                        UmengEventHelper.Builder(getActivity(),"Mine_Note_Share",true,false).flowPutData("noteId",noteId+"").sendEvent();
                    }else {
                        UmengEventHelper.Builder(getActivity(),"Mine_Note_CancelShare",true,false).flowPutData("noteId",noteId+"").sendEvent();
                    }
                }
            });
        }

        // 刷新
        smartRefresh.setOnRefreshListener(refreshLayout -> refreshQuery());

        // 加载
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page after the rows shown, so a page whose load failed is asked for again. The
            // request uses the current search text.
            pageNum = ((type == TYPE_QUESTION ? questionAdapter : noteListAdapter).getData().size() + pageSize - 1) / pageSize + 1;
            if (type == TYPE_QUESTION) {
                mPresenter.queryQuestionList(createQueryQuestionEntity());
            }else {
                mPresenter.queryNoteList(createQueryNotesEntity());
            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps inputContent matched to the field on every edit.
                inputContent = s.toString().trim();
            }
        });
        // Acts only on the release of Enter. Returning false leaves the key event to the field as
        // well.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                //隐藏键盘
                ((InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Read untrimmed here, so text made of spaces only is not empty and still starts a
                // search.
                inputContent = etSearch.getText().toString();
                // Empty text only shows a toast, and no query is sent.
                if (!TextUtils.isEmpty(inputContent)) {
                    refreshQuery();
                    if (type == 2) {
                        UmengEventHelper.Builder(getActivity(),"Mine_QA_Search",true,false).flowPutData("searchText",inputContent).sendEvent();
                    }else {
                        UmengEventHelper.Builder(getActivity(),"Mine_Note_Search",true,false).flowPutData("searchText",inputContent).sendEvent();
                    }
                } else {
                    ToastUtils.show("请填写搜索内容~");
                }
            }
            return false;
        });
    }

    /**
     * 显示删除提示
     * @param type 删除类型(1:笔记 2:答疑)
     * @param id 数据ID
     */
    private void showDeleteWaring(int type, int id) {
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否确认删除");
        // Auto-dismiss is off, so each button handler closes the dialog itself.
        builder.setAutoDismiss(false);
        builder.setCancel("取消");
        builder.setConfirm("确认");
        builder.setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                // The type parameter hides the field here: 2 deletes a question, and any other
                // value deletes a note.
                if (type==2) {
                    mPresenter.deleteQuestion(id);
                }else {
                    mPresenter.deleteNote(id);
                }
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showShareDialog(int noteId, boolean shareFlag) {
        BaseDialog dialog = new MessageDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage(shareFlag?"分享笔记后将不能再编辑笔记内容，是否分享笔记？":"取消分享后笔记内容仅自己可见，是否取消分享？")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Sends the flag that was asked for; cancelling does nothing.
                        mPresenter.updateNoteShareFlag(noteId, shareFlag);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).create();
        // The dialog is built in any case, but it is shown only while the activity is not
        // finishing.
        if(isFinishing()) return;
        dialog.show();
    }

    /**
     * Returns null when the screen shows notes.
     */
    public MineQuestionListAdapter getQuestionAdapter() {
        return questionAdapter;
    }

    /**
     * Returns null when the screen shows questions.
     */
    public MineNoteListAdapter getNoteAdapter() {
        return noteListAdapter;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefresh;
    }
}
