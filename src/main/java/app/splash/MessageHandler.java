package app.splash;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.ExoPlayer;

import com.teldeto.allsocial.fastsave.activity.PlayerActivity;

import java.lang.ref.WeakReference;

/**
 * Handler whose kind is fixed by the constructor: no-arg 3, PlayerActivity 0,
 * kotlin.coroutines.CoroutineContext 2, otherwise the given kind. payload must match the type that kind casts to.
 * Kinds 1, 2, 4 and the old default were library code (codec queue, Firebase Sessions, an event
 * dispatcher, a broadcast queue) that nothing here builds; they now pass the message to Handler.
 */
public final class MessageHandler extends Handler {
    public final int kind;
    public Object payload;

    public MessageHandler() {
        super();
        this.kind = 3;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (this.kind) {
            case 0:
                // Message 3 applies the pending seek. Resetting it to -1 makes repeated messages
                // no-ops.
                if (msg.what == 3) {
                    PlayerActivity playerActivity = (PlayerActivity) this.payload;
                    long j = playerActivity.pendingSeekPosition;
                    if (j >= 0) {
                        ExoPlayer player = playerActivity.player;
                        if (player != null) {
                            player.seekTo(j);
                        }
                        playerActivity.pendingSeekPosition = -1L;
                        ((LinearLayout) playerActivity.getBinding().seekInfoContainer).setVisibility(8);
                        // A hidden activity refreshes its notification after the seek.
                        if (!playerActivity.isActivityVisible) {
                            playerActivity.showNotification();
                        }
                    }
                }
                break;
            case 3:
                int i6 = msg.what;
                // -1, -2 and -3 are DialogInterface button ids. The weak reference may already be
                // cleared, in which case the listener receives a null dialog.
                if (i6 == -3 || i6 == -2 || i6 == -1) {
                    DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) msg.obj;
                    DialogInterface dialogInterface = (DialogInterface) ((WeakReference) this.payload).get();
                    onClickListener.onClick(dialogInterface, msg.what);
                } else if (i6 == 1) {
                    ((DialogInterface) msg.obj).dismiss();
                }
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }

    public MessageHandler(Object obj, Looper looper, int i) {
        super(looper);
        this.kind = i;
        this.payload = obj;
    }

    public MessageHandler(kotlin.coroutines.CoroutineContext context) {
        super(Looper.getMainLooper());
        this.kind = 2;
        this.payload = context;
    }

    public MessageHandler(Looper looper, PlayerActivity playerActivity) {
        super(looper);
        this.kind = 0;
        this.payload = playerActivity;
    }
}
