/*
 * Renders the user's notes as list rows and handles delete, edit and share for each row. The row's
 * layout depends on whether the note is already shared. Delete and share first ask for
 * confirmation in a MessageDialog; edit opens a popup with the note text filled in. Each confirmed
 * action calls a private request method through RxHttpConfig. On the success code, that method
 * changes getData() in place and calls notifyDataSetChanged, so the rows are bound again from the
 * changed entities.
 */
package com.elvavex.zrlpa.function.study.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.UpdateNoteReqEntity;
import com.elvavex.zrlpa.entity.response.QueryNoteRespEntity;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.PopWindowUtil;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.widget.CollapsibleTextView;
import com.elvavex.zrlpa.common.Constants;

public class MineNoteAdapter extends BaseQuickAdapter<QueryNoteRespEntity.DataEntity.ListEntity, BaseViewHolder> {

    /**
     * Passed to PopWindowUtil.initPop as the parent view for the edit popup.
     */
    private ViewGroup rootView;

    /**
     * Used to build the dialogs and popup and to load the type icons; hideSoftKeyboard gets the
     * input method service from it.
     */
    private Activity activity;
    private boolean isShowFrom;//显示笔记来源 我的笔记列表显示来源

    /**
     * isShowFrom sets whether rl_note_from is visible, and it applies to every row this adapter
     * binds.
     */
    public MineNoteAdapter(Activity activity,ViewGroup rootView,boolean isShowFrom) {
        super(R.layout.item_video_mine_note);
        this.rootView = rootView;
        this.activity = activity;
        this.isShowFrom = isShowFrom;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryNoteRespEntity.DataEntity.ListEntity item) {
        // isShare switches between two sets of views. A shared note shows tv_good_num, tv_shared
        // and line2. An unshared one shows tv_edit, tv_share and line1 instead, so a shared note
        // has no edit button.
        boolean isShare = item.isShareFlag();
        int notesType = item.getNotesType();//1-视频，其余为直播
        helper.setText(R.id.tv_time,item.getCreateTime())
                .setText(R.id.tv_note_from,item.getSourceName())
                .setText(R.id.tv_good_num,item.getLikesNumber()+"人觉得很棒")
                .setVisible(R.id.tv_good_num,isShare)
                .setVisible(R.id.tv_edit,!isShare)
                .setVisible(R.id.tv_share,!isShare)
                .setVisible(R.id.tv_shared,isShare)
                .setVisible(R.id.line2,isShare)
                .setVisible(R.id.line1,!isShare)
                .setVisible(R.id.rl_note_from,isShowFrom)
                .setImageDrawable(R.id.iv_note_type,notesType==1?activity.getDrawable(R.drawable.ic_note_video):activity.getDrawable(R.drawable.ic_note_live));
        CollapsibleTextView collapsibleTextView = helper.getView(R.id.collapsible_text);
        collapsibleTextView.setFullString(item.getContent());
        //删除
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.Builder builder = new MessageDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setMessage("是否确认删除");
                // With auto-dismiss off, the dialog stays open until a listener closes it, so both
                // onConfirm and onCancel call dismiss themselves.
                builder.setAutoDismiss(false);
                builder.setCancel("取消");
                builder.setConfirm("确认");
                builder.setListener(new MessageDialog.OnListener() {
                    // 点击确定
                    @Override
                    public void onConfirm(BaseDialog dialog) {

                        dialog.dismiss();
                        // The note is looked up in getData() by its id once the request returns.
                        deleteNote(item.getNotesId());
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
        //修改
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is as wide as the display and 390dp tall, with the height converted to
                // pixels for this device.
                int width = DensityHelper.getDisplayWidth(activity);
                int height = DensityHelper.dip2px(activity,390);
                PopWindowUtil popWindowUtils = new PopWindowUtil();
                // 获取编辑笔记布局的视图
                View customView = popWindowUtils.initPop(activity, rootView, width, height, R.layout.layout_edit_note);
                EditText et_content = customView.findViewById(R.id.et_content);

                et_content.setText(item.getContent());
                // Puts the cursor after the prefilled text; for content "abc" the selection is 3.
                et_content.setSelection(item.getContent().length());

                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One listener serves both the close button and the submit button, and it
                        // picks the action by the clicked view's id.
                        int id = v.getId();
                        if (id == R.id.iv_btn_close) {//取消
                            hideSoftKeyboard(et_content);
                            popWindowUtils.dismiss();
                        } else if (id == R.id.tv_submit) {
                            // Because the text is trimmed, whitespace-only input counts as empty:
                            // it shows a toast and leaves the popup open.
                            String noteContent = et_content.getText().toString().trim();
                            if (TextUtils.isEmpty(noteContent)) {
                                ToastUtils.show("请填写笔记内容~");
                                return;
                            }
                            hideSoftKeyboard(et_content);
                            popWindowUtils.dismiss();

                            UpdateNoteReqEntity updateNoteReqEntity = new UpdateNoteReqEntity();
                            updateNoteReqEntity.setContent(noteContent);
                            updateNoteReqEntity.setNotesId(item.getNotesId());
                            // The row's layout position at submit time is passed on, and
                            // updateNote uses it to index getData() when the server answers.
                            updateNote(updateNoteReqEntity,helper.getLayoutPosition());

                        }
                    }
                };
                // 监听
                customView.findViewById(R.id.iv_btn_close).setOnClickListener(onClickListener);//关闭
                customView.findViewById(R.id.tv_submit).setOnClickListener(onClickListener);//提交修改
            }
        });
        //分享
        helper.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShare was captured at bind time. Once sharing succeeds, the flag changes and
                // the rebind hides this button.
                if(isShare){
                    return;
                }
                MessageDialog.Builder builder = new MessageDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setMessage("分享后笔记内容将不能编辑 是否确认分享？");
                builder.setAutoDismiss(false);
                builder.setCancel("取消");
                builder.setConfirm("确认");
                builder.setListener(new MessageDialog.OnListener() {
                    // 点击确定
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                        // The position is read when the user confirms, not when the row was bound.
                        shareNote(item.getNotesId(),helper.getLayoutPosition());

                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }


    /*
     * 删除笔记
     * @param  notesId
     */
    private void deleteNote(int notesId) {
        // The note id is appended to the path and sent as a GET request.
        String url = "/app/user/notes/delete/" + notesId;
        RxHttpConfig.get(url, new RxHttpListener() {
            @Override
            public void onSuccess(String s) {

                // An empty body or a response that cannot be parsed ends here without any toast.
                if (TextUtils.isEmpty(s)) return;
                ResponseEntity responseEntity = GsonHelper.toBean(s, ResponseEntity.class);
                if (responseEntity == null) return;
                // Code 14004 only shows a log-in-again toast and leaves the list unchanged.
                if (responseEntity.getCode() == 14004) {
                    ToastUtils.show("请重新登录！");
                } else if (responseEntity.getCode() == Constants.REQUEST_SUCCESS) {
                    // Searches the list for the note id and removes the first match only. If no
                    // entry matches, nothing is removed, but the list is still refreshed.
                    for (int i = 0; i < getData().size(); i++) {
                        if (getData().get(i).getNotesId() == notesId) {
                            getData().remove(i);
                            break;
                        }
                    }
                    notifyDataSetChanged();
                } else {
                    // Any other code shows the server's own message.
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("删除失败");
            }
        });
    }

    /**
     * 修改笔记
     *
     * @param updateNote
     */
    private void updateNote(UpdateNoteReqEntity updateNote,int position) {

        // The request entity is sent as the body of a POST.
        RxHttpConfig.post(updateNote, "/app/user/notes/update", new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) return;
                ResponseEntity responseEntity = GsonHelper.toBean(s, ResponseEntity.class);
                if (responseEntity == null) return;
                if (responseEntity.getCode() == 14004) {
                    ToastUtils.show("请重新登录！");
                } else if (responseEntity.getCode() == Constants.REQUEST_SUCCESS) {
                    ToastUtils.show("修改成功！");
                    // Only the local copy is changed, to the trimmed text that was submitted. The
                    // refresh then binds the new content into the CollapsibleTextView.
                    getData().get(position).setContent(updateNote.getContent());
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("修改失败");
            }
        });
    }


    /**
     * 分享笔记
     *
     * @param notesId
     */
    private void shareNote(int notesId,int position) {

        String url = "/app/user/notes/share/" + notesId;
        RxHttpConfig.get(url, new RxHttpListener() {
            @Override
            public void onSuccess(String s) {

                if (TextUtils.isEmpty(s)) return;
                ResponseEntity responseEntity = GsonHelper.toBean(s, ResponseEntity.class);
                if (responseEntity == null) return;
                if (responseEntity.getCode() == 14004) {
                    ToastUtils.show("请重新登录！");
                } else if (responseEntity.getCode() == Constants.REQUEST_SUCCESS) {
                    ToastUtils.show("分享成功！");
                    // Setting shareFlag and refreshing rebinds the row in its shared state, which
                    // hides edit and share.
                    getData().get(position).setShareFlag(true);
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("分享失败");
            }
        });
    }

    /**
     * Does nothing when the view, the input method manager or the view's window token is missing;
     * HIDE_NOT_ALWAYS is the flag passed when hiding.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null && view.getWindowToken() != null && view.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
