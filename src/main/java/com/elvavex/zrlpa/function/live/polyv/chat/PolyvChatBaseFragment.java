/*
 * Keeps the room's chat lines in one list that the RecyclerView adapter reads, and fills that list
 * from two places: the chat manager's history, read while the list is still empty, and SPEAK
 * events arriving on PolyvRxBus. The connection state comes from a separate relay bus and,
 * together with the host page's isShowInput flag, decides whether a send is allowed. The host page
 * is reached through the IPolyvHomeProtocol it implements; it drives the keyboard and back-key
 * methods, and this fragment reports its own input bar's visibility back through
 * HideActivityInputListener. Panels are rebuilt each time one opens, and the bus subscriptions are
 * cleared on each view creation and on destroy.
 */
package com.elvavex.zrlpa.function.live.polyv.chat;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.model.point_reward.PolyvPointRewardSettingVO;
import com.easefun.polyv.commonui.utils.PolyvSingleRelayBus;
import com.easefun.polyv.commonui.watch.common.IPolyvHomeProtocol;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.zalnoza.component.helper.LiveTools;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The live room's chat: shows what is said in the room ("SPEAK" messages that the page forwards as
 * {@link EventMessage}s, and the room's earlier ones), and sends what the viewer writes - in the
 * page's own input box when it has one, else in this fragment's input bar - once the live (or
 * playback) has started. Emoji, gifts and the "more" row open under the list.
 */
public abstract class PolyvChatBaseFragment extends Fragment {

    /** The chat connection's state, as the page relays it. */
    public static class ConnectStatus {
        /**
         * Compared against PolyvChatManager.STATUS_LOGINSUCCESS; any other value marks the chat as
         * not connected.
         */
        public final int status;
        public final Throwable error;

        public ConnectStatus(int status, Throwable error) {
            this.status = status;
            this.error = error;
        }
    }

    /** A room message with its event name and the channel it came on. */
    public static class EventMessage {
        /**
         * Read only when event is "SPEAK"; it is then the JSON text that addSpeak parses.
         */
        public final String message;
        public final String event;
        public final String socketListen;

        public EventMessage(String message, String event, String socketListen) {
            this.message = message;
            this.event = event;
            this.socketListen = socketListen;
        }
    }

    /** Whether the page's own bottom input bar should show (not while this fragment's bar does). */
    public interface HideActivityInputListener {
        void onActivityInputVisible(boolean visible);
    }

    /**
     * Each entry becomes one item of the emoji panel, in this order, and a click appends it as
     * text to the current talk box.
     */
    private static final String[] EMOJIS = {"😀", "😂", "👍", "👏", "🌹", "❤", "💪", "🙏"};

    /**
     * Clicking the same button twice closes its panel again, because togglePanel hides a panel
     * that is already shown.
     */
    public final View.OnClickListener clickMoreListener = v -> togglePanel(PANEL_MORE);
    public final View.OnClickListener clickRewardListener = v -> togglePanel(PANEL_REWARD);
    public final View.OnClickListener clickEmojiListener = v -> togglePanel(PANEL_EMOJI);

    /**
     * panelShown always holds one of these; PANEL_NONE goes with the panel scroll view being
     * hidden.
     */
    private static final int PANEL_NONE = 0;
    private static final int PANEL_MORE = 1;
    private static final int PANEL_REWARD = 2;
    private static final int PANEL_EMOJI = 3;

    /**
     * Backing list of the adapter; it belongs to the fragment, not the view, so a recreated view
     * keeps its lines and the history is not loaded twice.
     */
    private final List<String> lines = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private IPolyvHomeProtocol homeProtocol;
    private RecyclerView list;
    private View panelScroll;
    private LinearLayout panel;
    private View inputLayout;
    private EditText ownTalk;
    /**
     * Set to the opened panel in togglePanel and reset to PANEL_NONE by hidePanel.
     */
    private int panelShown = PANEL_NONE;
    /**
     * Last height passed to softInputHeight; when positive, an opened panel is at least this tall.
     */
    private int keyboardHeight;
    /**
     * Written only by the ConnectStatus subscription; it stays false until a login-success status
     * arrives, so a send before that is refused.
     */
    private boolean connected;
    protected HideActivityInputListener hideActivityInputListener;

    public void setHideActivityInputListener(HideActivityInputListener listener) {
        hideActivityInputListener = listener;
    }

    /**
     * homeProtocol stays null when the host is not an IPolyvHomeProtocol; then no history loads,
     * getTalk falls back to this fragment's box, and every send is refused with the not-started
     * toast.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof IPolyvHomeProtocol) homeProtocol = (IPolyvHomeProtocol) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.polyv_fragment_chat, container, false);
        list = root.findViewById(R.id.polyv_chat_list);
        panelScroll = root.findViewById(R.id.polyv_chat_panel_scroll);
        panel = root.findViewById(R.id.polyv_chat_panel);
        inputLayout = root.findViewById(R.id.polyv_chat_input_layout);
        ownTalk = root.findViewById(R.id.polyv_chat_talk);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new LineAdapter());
        root.findViewById(R.id.polyv_chat_send).setOnClickListener(v -> send(ownTalk));
        ownTalk.setOnEditorActionListener(this::onEditorAction);
        // The page's own box, when it exists, gets the same editor handler, so its send key posts
        // through this fragment too.
        EditText pageInput = homeProtocol == null ? null : homeProtocol.getPageInputText();
        if (pageInput != null) pageInput.setOnEditorActionListener(this::onEditorAction);

        PolyvChatManager chatManager = getChatManager();
        // History is read only when no line is held yet; a recreated view would otherwise append
        // the same messages again.
        if (chatManager != null && lines.isEmpty()) {
            for (String json : chatManager.getHistoryMessages()) addSpeak(json);
        }
        // Clearing first disposes subscriptions left from an earlier view before new ones are
        // added, so each event is handled once.
        disposables.clear();
        disposables.add(PolyvRxBus.get().toObservable(EventMessage.class).subscribe(m -> {
            if ("SPEAK".equals(m.event)) addSpeak(m.message);
        }));
        disposables.add(PolyvSingleRelayBus.get().toObservable(ConnectStatus.class)
                .subscribe(s -> connected = s.status == PolyvChatManager.STATUS_LOGINSUCCESS));
        return root;
    }

    /**
     * Send or Done from the keyboard, or an Enter key event, sends the view's text; true consumes
     * the action, false lets the box handle any other action itself.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            send((EditText) v);
            return true;
        }
        return false;
    }

    private PolyvChatManager getChatManager() {
        return homeProtocol == null ? null : homeProtocol.getChatManager();
    }

    /** Sends the box's text to the room; the room sends it back to every viewer, this one too. */
    public boolean send(EditText box) {
        // The text is trimmed first, so a box holding only spaces counts as empty; on every
        // refusal below the box keeps its content so the viewer can retry.
        String text = box.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("发送内容不能为空");
            return false;
        }
        // The page's isShowInput decides whether speaking is open yet; without the protocol
        // nothing can be sent.
        if (homeProtocol == null || !homeProtocol.isShowInput()) {
            ToastUtils.show("直播未开始，暂不能发言");
            return false;
        }
        PolyvChatManager chatManager = getChatManager();
        // Three cases share one toast: no chat manager, no login-success status yet, or a send
        // result other than SEND_OK.
        if (chatManager == null || !connected || chatManager.sendChatMessage(text) != PolyvChatManager.SEND_OK) {
            ToastUtils.show("聊天室未连接，请稍后再试");
            return false;
        }
        // Only once the room accepted the text does it go to the page's danmu; then the box
        // empties and any open panel closes.
        homeProtocol.sendDanmu(text);
        box.setText("");
        hidePanel();
        return true;
    }

    /**
     * Expects JSON with a "user" object and a "values" array and stores "nick：first value"; for
     * example {"user":{"nick":"n1"},"values":["hi"]} becomes "n1：hi". A missing or null nick gives
     * an empty name, so the line starts with "：". Bad JSON, a missing values array or an empty one
     * throws a RuntimeException, and the message is skipped without touching the list.
     */
    private void addSpeak(String json) {
        try {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            JsonObject user = o.getAsJsonObject("user");
            JsonArray values = o.getAsJsonArray("values");
            String nick = user != null && user.has("nick") && !user.get("nick").isJsonNull() ? user.get("nick").getAsString() : "";
            lines.add(nick + "：" + values.get(0).getAsString());
        } catch (RuntimeException e) {
            return;
        }
        // Before the view exists only the list grows and the adapter shows the lines once it is
        // built; otherwise the new last row is inserted and scrolled into view.
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyItemInserted(lines.size() - 1);
            list.scrollToPosition(lines.size() - 1);
        }
    }

    /** The chat lines shown, oldest first ("nick：text"). */
    public List<String> getLines() {
        // Returns a copy, so callers cannot change what the adapter shows.
        return new ArrayList<>(lines);
    }

    public View getInputLayout() {
        return inputLayout;
    }

    /** The box the viewer writes in: the page's own, or this fragment's. */
    public EditText getTalk() {
        EditText pageInput = homeProtocol == null ? null : homeProtocol.getPageInputText();
        return pageInput != null ? pageInput : ownTalk;
    }

    /**
     * Only stored; it takes effect the next time a panel opens.
     */
    public void softInputHeight(int height) {
        keyboardHeight = height;
    }

    /** The keyboard is coming up: writing starts in the page's box, or this fragment's bar shows. */
    public void softInputWillShow(ViewGroup chatEditContainer) {
        hidePanel();
        // This fragment's bar shows only when the protocol exists and the page has no box of its
        // own; the page is then told to hide its bar, and focus goes to the box that getTalk
        // picks.
        if (homeProtocol != null && homeProtocol.getPageInputText() == null && inputLayout != null) {
            inputLayout.setVisibility(View.VISIBLE);
            if (hideActivityInputListener != null) hideActivityInputListener.onActivityInputVisible(false);
        }
        EditText talk = getTalk();
        if (talk != null) talk.requestFocus();
    }

    /** The keyboard went down: panels and this fragment's bar close, the page's bar comes back. */
    public void hideSoft() {
        hidePanel();
        EditText talk = getTalk();
        // Once the fragment is detached getContext is null; the keyboard is then not asked to
        // close, but the panel and the bar still hide.
        if (talk != null && getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(talk.getWindowToken(), 0);
        }
        // The page's bar is told to come back only when this fragment's bar was the one showing.
        if (inputLayout != null && inputLayout.getVisibility() == View.VISIBLE) {
            inputLayout.setVisibility(View.GONE);
            if (hideActivityInputListener != null) hideActivityInputListener.onActivityInputVisible(true);
        }
    }

    /** Closes an open panel or input bar and answers true; false when there was none. */
    public boolean onBackPressed() {
        if (panelShown != PANEL_NONE || (inputLayout != null && inputLayout.getVisibility() == View.VISIBLE)) {
            hideSoft();
            return true;
        }
        return false;
    }

    /**
     * Asking for the panel already shown closes it; any other request rebuilds the panel's
     * children from scratch. The more row holds two items that switch straight to the emoji or
     * gift panel: with more open, a tap on 礼物 calls togglePanel(PANEL_REWARD), which clears the
     * row and lists the gifts.
     */
    private void togglePanel(int which) {
        // Before onCreateView the panel is null and nothing happens.
        if (panel == null) return;
        if (panelShown == which) {
            hidePanel();
            return;
        }
        panel.removeAllViews();
        if (which == PANEL_EMOJI) {
            for (String e : EMOJIS) addPanelItem(e, v -> {
                EditText talk = getTalk();
                if (talk != null) talk.append(e);
            });
        } else if (which == PANEL_REWARD) {
            // One item per gift from LiveTools.getGoodsBeans; a click does nothing without a chat
            // manager or room id, otherwise it passes the room id and gift id to
            // LiveTools.sendDonate, shows the gift's name and closes the panel.
            for (PolyvPointRewardSettingVO.GoodsBean good : LiveTools.getGoodsBeans()) {
                addPanelItem(good.getGoodName(), v -> {
                    PolyvChatManager chatManager = getChatManager();
                    if (chatManager == null || chatManager.roomId == null) return;
                    LiveTools.sendDonate(chatManager.roomId, good.getGoodId());
                    ToastUtils.show("已送出" + good.getGoodName());
                    hidePanel();
                });
            }
        } else {
            addPanelItem("表情", v -> togglePanel(PANEL_EMOJI));
            addPanelItem("礼物", v -> togglePanel(PANEL_REWARD));
        }
        // With keyboardHeight still 0 the panel keeps its content height; otherwise it takes at
        // least the keyboard's space.
        if (keyboardHeight > 0) panel.setMinimumHeight(keyboardHeight);
        panelScroll.setVisibility(View.VISIBLE);
        panelShown = which;
    }

    private void addPanelItem(String text, View.OnClickListener l) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(18);
        // Converts 8dp to pixels: density 2.0 gives 16px, and the cast truncates, so density 1.5
        // gives 12px.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(l);
        panel.addView(tv);
    }

    /**
     * The children stay in place; the next togglePanel clears them anyway.
     */
    private void hidePanel() {
        if (panelScroll != null) panelScroll.setVisibility(View.GONE);
        panelShown = PANEL_NONE;
    }

    @Override
    public void onDestroy() {
        // Disposing the subscriptions stops bus events from reaching addSpeak and the connected
        // flag after the fragment is gone.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Each row is a plain TextView showing one line string; the padding of 6 here is raw pixels,
     * not dp.
     */
    private class LineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setTextSize(14);
            tv.setPadding(0, 6, 0, 6);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(lines.get(position));
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }
    }
}
