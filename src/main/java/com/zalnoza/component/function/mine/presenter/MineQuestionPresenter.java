/*
 * Drives the user's question and note lists on MineQuestionActivity. Each public method sends one
 * HTTP request through RxHttpConfig, and its listener parses the JSON reply with GsonHelper and
 * branches on the reply's code: 1 updates the adapters, 14004 calls goToLogin, and any other code
 * shows the reply's message as a toast. The list queries append a page to the question or note
 * adapter and stop the view's refresh and load-more animations. The delete, share-flag and edit
 * calls change one row, found by its id. Each request's Disposable is kept in its own field so
 * that cancelDisposable can cancel all six.
 */
package com.zalnoza.component.function.mine.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.CourseNoteEntity;
import com.zalnoza.component.entity.CourseQuestionEntity;
import com.zalnoza.component.entity.request.CourseQuestionRequestEntity;
import com.zalnoza.component.entity.response.CourseNoteListResponseEntity;
import com.zalnoza.component.entity.response.CourseQuestionListResponseEntity;
import com.zalnoza.component.function.mine.activity.MineQuestionActivity;
import com.zalnoza.component.function.mine.adapter.MineNoteListAdapter;
import com.zalnoza.component.function.mine.adapter.MineQuestionListAdapter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.SoftKeyBoardUtil;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.request.UpdateNoteReqEntity;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.PopWindowUtil;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 用途：问题的逻辑处理
 */
public class MineQuestionPresenter extends BasePresenter<MineQuestionActivity> {
    /**
     * One Disposable per request type. Each is overwritten by every call of its method, so only
     * the latest request of each kind can be cancelled through cancelDisposable.
     */
    Disposable queryQuestionList;
    Disposable deleteQuestion;
    Disposable queryNoteList;
    Disposable updateNoteShareFlag;
    Disposable deleteNote;
    Disposable updateNote;

    /**
     * Last parsed list replies, public for outside reads. They are assigned before the code check,
     * so a reply with an error code also replaces the previous value.
     */
    public CourseQuestionListResponseEntity questionListRespEntity;
    public CourseNoteListResponseEntity noteListRespEntity;

    /**
     * 查询新版问题列表
     */
    public void queryQuestionList(CourseQuestionRequestEntity request){
        // A null request sends nothing, so the refresh layout is not finished on this path either.
        if (request==null)return;
        queryQuestionList = RxHttpConfig.post(request, "/app/user/question/new/query", new RxHttpListener() {
            @Override
            public void onSuccess(String info) {
                // Both animations are stopped before any early return, so an empty or unparsable
                // reply still ends refresh and load-more.
                mView.getSmartRefreshLayout().finishLoadMore();
                mView.getSmartRefreshLayout().finishRefresh();
                if (TextUtils.isEmpty(info))return;
                questionListRespEntity = GsonHelper.toBean(info, CourseQuestionListResponseEntity.class);
                if (questionListRespEntity ==null)return;
                switch (questionListRespEntity.getCode()){
                    case 1:
                        presentQuestionData(questionListRespEntity);
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    default:
                        ToastUtils.show(questionListRespEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getSmartRefreshLayout().finishRefresh();
                mView.getSmartRefreshLayout().finishLoadMore();
            }
    });
    }

    /**
     * 删除问答
     */
    public void deleteQuestion(int questionId){
        // The id is appended to the path, so questionId 42 calls /app/user/question/new/delete/42.
        // onError does nothing, so a failed delete leaves the list and the UI unchanged.
        deleteQuestion = RxHttpConfig.get("/app/user/question/new/delete/"+questionId, new RxHttpListener() {
            @Override
            public void onSuccess(String info) {
                if (TextUtils.isEmpty(info))return;
                ResponseEntity responseEntity = GsonHelper.toBean(info, ResponseEntity.class);
                if (responseEntity ==null)return;
                switch (responseEntity.getCode()){
                    case 1:
                        // Looks up the item by its id, since positions may shift while pending.
                        List<CourseQuestionEntity> questions = mView.getQuestionAdapter().getData();
                        for (int i = 0; i < questions.size(); i++) {
                            if (questions.get(i).getUserQuestionId() == questionId) {
                                mView.getQuestionAdapter().removeAt(i);
                                mView.getQuestionAdapter().notifyItemChanged(i);
                                break;
                            }
                        }
                        // Once the last row is gone, the adapter switches to the empty-list view
                        // with the no-answers text. The cast is needed because EmptyListDataHelper
                        // takes a Context.
                        if (mView.getQuestionAdapter().getData().size()==0){
                            EmptyListDataHelper.setEmptyAdapter(mView.getQuestionAdapter(), (Context) mView, "暂无答疑", null);
                        }
                        ToastUtils.show("删除成功");
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    default:
                        ToastUtils.show(responseEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 获取笔记列表
     */
    public void queryNoteList(CourseQuestionRequestEntity request){
        if (request==null)return;
        queryNoteList = RxHttpConfig.post(request, "/app/user/notes/course/new/query", new RxHttpListener() {
            @Override
            public void onSuccess(String info) {
                mView.getSmartRefreshLayout().finishLoadMore();
                mView.getSmartRefreshLayout().finishRefresh();
                if (TextUtils.isEmpty(info))return;
                noteListRespEntity = GsonHelper.toBean(info, CourseNoteListResponseEntity.class);
                if (noteListRespEntity ==null)return;
                switch (noteListRespEntity.getCode()){
                    case 1:
                        presentNoteData(noteListRespEntity);
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    default:
                        ToastUtils.show(noteListRespEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getSmartRefreshLayout().finishRefresh();
                mView.getSmartRefreshLayout().finishLoadMore();
            }
        });
    }

    public void deleteNote(int notesId) {
        deleteNote = RxHttpConfig.get("/app/user/notes/delete/"+notesId, new RxHttpListener() {
            @Override
            public void onSuccess(String info) {
                // Returns without any UI work when mView is null.
                if (mView==null)return;
                if (TextUtils.isEmpty(info))return;
                ResponseEntity responseEntity = GsonHelper.toBean(info, ResponseEntity.class);
                if (responseEntity ==null)return;
                switch (responseEntity.getCode()){
                    case 1:
                        // noteIndex returns -1 when the note is no longer in the adapter. In that
                        // case nothing is removed, but setting the result and showing the toast
                        // still happen.
                        int i = noteIndex(notesId);
                        if (i >= 0) {
                            mView.getNoteAdapter().removeAt(i);
                            mView.getNoteAdapter().notifyItemChanged(i);
                        }
                        // Set on every confirmed delete, so whoever started this activity receives
                        // RESULT_OK when it finishes.
                        mView.setResult(Activity.RESULT_OK);
                        if (mView.getNoteAdapter().getData().size()==0){
                            EmptyListDataHelper.setEmptyAdapter(mView.getNoteAdapter(), (Context) mView, "暂无笔记", null);
                        }
                        ToastUtils.show("删除成功");
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    default:
                        ToastUtils.show(responseEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 更改笔记共享状态
     */
    public void updateNoteShareFlag(int notesId, boolean shareFlag) {
        // Both the id and the flag go into the path. Java renders the boolean as true or false, so
        // note 7 being shared becomes .../shareFlag/7/true.
        updateNoteShareFlag = RxHttpConfig.get("/app/user/notes/update/shareFlag/" + notesId+"/"+shareFlag, new RxHttpListener() {
            @Override
            public void onSuccess(String info) {
                if (TextUtils.isEmpty(info))return;
                ResponseEntity responseEntity = GsonHelper.toBean(info, ResponseEntity.class);
                if (responseEntity ==null)return;
                switch (responseEntity.getCode()){
                    case 1:
                        int i = noteIndex(notesId);
                        if (i >= 0) {
                            // The local entity changes only after the server accepts. A failed
                            // request leaves the row showing its old flag.
                            mView.getNoteAdapter().getData().get(i).setShareFlag(shareFlag);
                            mView.getNoteAdapter().notifyItemChanged(i);
                        }
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    default:
                        ToastUtils.show(responseEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 编辑笔记
     */
    public void editNote(Activity activity , ViewGroup viewGroup, CourseNoteEntity entity) {
        // The popup spans the full display width and is 390dp tall, converted to pixels for this
        // device.
        int width = DensityHelper.getDisplayWidth(activity);
        int height = DensityHelper.dip2px(activity, 390.0F);
        PopWindowUtil popWindowUtil = new PopWindowUtil();
        View popView = popWindowUtil.initPop(activity, viewGroup, width, height, R.layout.layout_edit_note);
        EditText editText = popView.findViewById(R.id.et_content);
        editText.setText(entity.getContent());
        // Puts the cursor after the existing text so editing continues at the end.
        editText.setSelection(entity.getContent().length());
        popView.findViewById(R.id.iv_btn_close).setOnClickListener(v -> {
            SoftKeyBoardUtil.hideSoftKeyboard(activity, editText);
            popWindowUtil.dismiss();
        });
        popView.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            // Input that is only whitespace trims to empty and is rejected while the popup stays
            // open.
            if (TextUtils.isEmpty(content)){
                ToastUtils.show("请填写笔记内容~");
                return;
            }
            // The keyboard is hidden and the popup closed before the request goes out. If the
            // update fails, the list keeps its old text and the edit is gone.
            SoftKeyBoardUtil.hideSoftKeyboard(activity, editText);
            popWindowUtil.dismiss();
            UpdateNoteReqEntity noteEntity = new UpdateNoteReqEntity();
            noteEntity.setContent(content);
            noteEntity.setNotesId(entity.getNotesId());
            // The id is passed separately so the reply can find the row again by id, not by the
            // position it had when editing began.
            updateNote(noteEntity, entity.getNotesId());
        });
    }
    private void updateNote(UpdateNoteReqEntity request, int notesId) {
        updateNote = RxHttpConfig.post(request, "/app/user/notes/update", new RxHttpListener() {
            @Override
            public void onSuccess(String info) {
                if (TextUtils.isEmpty(info))return;
                ResponseEntity responseEntity = GsonHelper.toBean(info, ResponseEntity.class);
                if (responseEntity ==null)return;
                switch (responseEntity.getCode()){
                    case 1:
                        int i = noteIndex(notesId);
                        if (i >= 0) {
                            // Writes the trimmed text that was sent into the row, not anything
                            // read from the reply.
                            mView.getNoteAdapter().getData().get(i).setContent(request.getContent());
                            mView.getNoteAdapter().notifyItemChanged(i);
                        }
                        ToastUtils.show("修改成功");
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    default:
                        ToastUtils.show(responseEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 处理问题数据
     */
    private void presentQuestionData(CourseQuestionListResponseEntity questionListRespEntity) {
        CourseQuestionListResponseEntity.DataEntity dataEntity = questionListRespEntity.getData();
        if (dataEntity==null)return;
        List<CourseQuestionEntity> list = dataEntity.getPageResultList().getList();
        MineQuestionListAdapter adapter = mView.getQuestionAdapter();
        if (adapter==null)return;
        if (list!=null&&list.size()>0){
            // Appends the page after the rows already shown. For example, a second page arriving
            // when 10 rows are loaded lands at positions 10 onward.
            adapter.addData(adapter.getData().size(), list);
        }else {
            // An empty page shows the empty view only when the adapter has no rows at all. An
            // empty later page keeps the rows already loaded.
            if (adapter.getData().size()==0){
                EmptyListDataHelper.setEmptyAdapter(adapter, mView, "暂无答疑", null);
            }
        }
    }

    /**
     * 处理笔记的数据
     */
    private void presentNoteData(CourseNoteListResponseEntity noteListRespEntity) {
        CourseNoteListResponseEntity.DataEntity dataEntity = noteListRespEntity.getData();
        if (dataEntity==null)return;
        List<CourseNoteEntity> list = dataEntity.getPageResultList().getList();
        MineNoteListAdapter adapter = mView.getNoteAdapter();
        if (adapter==null)return;
        if (list!=null&&list.size()>0){
            // Same append rule as for questions: new notes go after the existing ones.
            adapter.addData(adapter.getData().size(), list);
        }else {
            if (adapter.getData().size()==0){
                EmptyListDataHelper.setEmptyAdapter(adapter, mView, "暂无笔记", null);
            }
        }
    }

    /**
     * 取消所有请求监听。
     */
    public void cancelDisposable() {
        // Cancels whatever each field last held. Requests replaced by a newer call of the same
        // method are not reached here.
        RxHttpConfig.cancel(queryQuestionList);
        RxHttpConfig.cancel(deleteQuestion);
        RxHttpConfig.cancel(queryNoteList);
        RxHttpConfig.cancel(updateNoteShareFlag);
        RxHttpConfig.cancel(deleteNote);
        RxHttpConfig.cancel(updateNote);
    }

    /** Where the note with this id stands now: rows may shift while a request is pending. -1 if gone. */
    private int noteIndex(int notesId) {
        // Linear scan by id, so the cost grows with the number of loaded notes. If ids repeat, the
        // first match wins.
        List<CourseNoteEntity> notes = mView.getNoteAdapter().getData();
        for (int i = 0; i < notes.size(); i++) {
            if (notes.get(i).getNotesId() == notesId) return i;
        }
        return -1;
    }
}
