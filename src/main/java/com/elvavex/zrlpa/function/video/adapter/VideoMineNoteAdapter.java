/*
 * Renders the signed-in user's notes as list rows and lets each row be deleted, edited or shared.
 * `convert` binds the time, like count and content, and uses the entity's share flag to choose
 * which action views show. Delete and share each ask for confirmation in a `MessageDialog`; edit
 * opens a popup with an `EditText` filled with the current text. Each action calls a server
 * endpoint through `RxHttpConfig`. On success it changes the matching entry in `getData()` and
 * redraws the whole list, so the next `convert` shows the new state. Response code 14004 gives a
 * re-login toast, other non-success codes show the server message, and network errors show a fixed
 * failure toast.
 */
package com.elvavex.zrlpa.function.video.adapter;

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
import com.elvavex.zrlpa.event.RefreshEvent;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.PopWindowUtil;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.widget.CollapsibleTextView;
import com.elvavex.zrlpa.common.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * @Desc 笔记列表
 */

public class VideoMineNoteAdapter extends BaseQuickAdapter<QueryNoteRespEntity.DataEntity.ListEntity, BaseViewHolder> {
    /**
     * Used as the context for dialogs and the popup, and as the source of the input method service
     * in `hideSoftKeyboard`.
     */
    private Activity activity;
    /**
     * Parent view handed to `PopWindowUtil.initPop` when the edit popup is shown.
     */
    private ViewGroup rootView;
    private String cancelTag = "MineNoteAdapter";
    private boolean isShowFrom;

    /**
     * The row layout `item_video_my_notes` is passed to the base adapter, which inflates it for
     * every row.
     */
    public VideoMineNoteAdapter(Activity activity, ViewGroup rootView) {
        super(R.layout.item_video_my_notes);
        this.rootView = rootView;
        this.activity = activity;
    }

    /**
     * Runs for every bound row, so each listener captures this row's entity and `isShare` value.
     * Example: for an unshared note (`isShare` false), the like count, the shared label and
     * `line2` are hidden, while edit, share and `line1` show.
     */
    @Override
    protected void convert(BaseViewHolder helper, QueryNoteRespEntity.DataEntity.ListEntity dataEntity) {
        final boolean isShare = dataEntity.isShareFlag();
        dataEntity.getNotesType();
        // The like count is formatted into the label, e.g. 3 becomes "3人觉得很棒".
        helper.setText(R.id.tv_time, dataEntity.getCreateTime())
                .setText(R.id.tv_good_num, String.format("%s人觉得很棒", String.valueOf(dataEntity.getLikesNumber())))
                .setVisible(R.id.tv_good_num, isShare)
                .setVisible(R.id.tv_edit, !isShare)
                .setVisible(R.id.tv_share, !isShare)
                .setVisible(R.id.tv_shared, isShare)
                .setVisible(R.id.line2, isShare)
                .setVisible(R.id.line1, !isShare);
        // The full content is set on every bind, so a recycled row always gets this note's text.
        CollapsibleTextView ctvContent = helper.getView(R.id.collapsible_text);
        ctvContent.setFullString(dataEntity.getContent());
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            MessageDialog.Builder builder = new MessageDialog.Builder(activity);
            builder.setTitle("提示");
            builder.setMessage("是否确认删除");
            // With auto-dismiss off, both listener callbacks below close the dialog themselves.
            builder.setAutoDismiss(false);
            builder.setCancel("取消");
            builder.setConfirm("确认");
            builder.setListener(new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    dialog.dismiss();
                    // The request uses the note id captured at bind time, not a list position.
                    deleteNote(dataEntity.getNotesId());
                }

                @Override
                public void onCancel(BaseDialog dialog) {
                    dialog.dismiss();
                }
            });
            builder.show();
        });
        helper.getView(R.id.tv_edit).setOnClickListener(v -> {
            // The popup spans the full display width and is 390dp tall, converted to pixels for
            // the device.
            int screenWidth = DensityHelper.getDisplayWidth(activity);
            int screenHeight = DensityHelper.dip2px(activity, 390f);
            PopWindowUtil popUtil = new PopWindowUtil();
            View contentView = popUtil.initPop(activity, rootView, screenWidth, screenHeight, R.layout.layout_edit_note);
            EditText etText = contentView.findViewById(R.id.et_content);
            etText.setText(dataEntity.getContent());
            // Places the cursor after the existing text so the user can keep typing.
            etText.setSelection(dataEntity.getContent().length());
            /*关闭输入*/
            contentView.findViewById(R.id.iv_btn_close).setOnClickListener(v1 -> {
                // The keyboard is hidden before the popup is dismissed, while the `EditText` still
                // has a window token; `hideSoftKeyboard` does nothing once the token is gone.
                hideSoftKeyboard(etText);
                popUtil.dismiss();
            });
            /*提交修改*/
            contentView.findViewById(R.id.tv_submit).setOnClickListener(v1 -> {
                // Trimmed text is validated, so input made only of whitespace is rejected and the
                // popup stays open.
                String text = etText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show("请填写笔记内容~");
                    return;
                }
                hideSoftKeyboard(etText);
                popUtil.dismiss();
                UpdateNoteReqEntity updateNote = new UpdateNoteReqEntity();
                updateNote.setContent(text);
                updateNote.setNotesId(dataEntity.getNotesId());
                // The row position is read when the button is clicked, and `updateNote` later uses
                // it to index `getData()`.
                updateNote(updateNote, helper.getLayoutPosition());
            });
        });
        helper.getView(R.id.tv_share).setOnClickListener(v -> {
            // `isShare` is the value captured at bind time; a shared row also hides this button.
            if (isShare) return;
            MessageDialog.Builder builder = new MessageDialog.Builder(activity);
            builder.setTitle("提示");
            builder.setMessage("分享后笔记内容将不能编辑 是否确认分享？");
            builder.setAutoDismiss(false);
            builder.setCancel("取消");
            builder.setConfirm("确认");
            builder.setListener(new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    dialog.dismiss();
                    // The id identifies the note on the server, and the position is used to flip
                    // the local flag after success.
                    shareNote(dataEntity.getNotesId(), helper.getLayoutPosition());
                }

                @Override
                public void onCancel(BaseDialog dialog) {
                    dialog.dismiss();
                }
            });
            builder.show();
        });
    }

    /*删除笔记*/
    private void deleteNote(int notesId) {
        // The note id goes into the request path. An empty or unparsable body is ignored without
        // any message.
        RxHttpConfig.get("/app/user/notes/delete/" + notesId, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                ResponseEntity responseEntity = GsonHelper.toBean(json, ResponseEntity.class);
                if (responseEntity == null) return;
                if (responseEntity.getCode() == 14004) {/*Token为空或失效*/
                    ToastUtils.show("请重新登录！");
                } else if (responseEntity.getCode() == Constants.REQUEST_SUCCESS) {/*成功*/
                    EventBus.getDefault().post(new RefreshEvent());
                    // RefreshEvent is posted before the row with this note id is removed. The
                    // whole list is then redrawn.
                    for (int i = 0; i < getData().size(); i++) {
                        if (getData().get(i).getNotesId() == notesId) {
                            getData().remove(i);
                            break;
                        }
                    }
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show("删除失败");
            }
        });
    }

    /*编辑笔记*/
    private void updateNote(final UpdateNoteReqEntity updateNote, final int position) {
        // The request entity is posted as is. On success only the local content is replaced with
        // the text that was sent; nothing is reloaded from the server.
        RxHttpConfig.post(updateNote, "/app/user/notes/update", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                ResponseEntity responseEntity = GsonHelper.toBean(json, ResponseEntity.class);
                if (responseEntity == null) return;
                if (responseEntity.getCode() == 14004) {/*Token为空或失效*/
                    ToastUtils.show("请重新登录！");
                } else if (responseEntity.getCode() == Constants.REQUEST_SUCCESS) {/*成功*/
                    ToastUtils.show("修改成功！");
                    // Uses the position captured when the submit button was clicked, then redraws
                    // every row.
                    getData().get(position).setContent(updateNote.getContent());
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show("修改失败");
            }
        });
    }

    /*分享笔记*/
    final void shareNote(int notesId, final int position) {
        // On success the local share flag becomes true, so the next `convert` hides edit and share
        // and shows the like count and shared label.
        RxHttpConfig.get("/app/user/notes/share/" + notesId, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                ResponseEntity responseEntity = GsonHelper.toBean(json, ResponseEntity.class);
                if (responseEntity == null) return;
                if (responseEntity.getCode() == 14004) {/*Token为空或失效*/
                    ToastUtils.show("请重新登录！");
                } else if (responseEntity.getCode() == Constants.REQUEST_SUCCESS) {/*成功*/
                    ToastUtils.show("分享成功！");
                    getData().get(position).setShareFlag(true);
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show("分享失败");
            }
        });
    }

    /*收起软键盘*/
    public void hideSoftKeyboard(View focusView) {
        // 隐藏输入法
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when there is no view or no input method service.
        if (focusView == null || imm == null) return;
        // A view without a window token is not attached, so there is no window to hide the
        // keyboard from.
        if (focusView.getWindowToken() == null) return;
        if (focusView.getWindowToken() == null) return;
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
