package app.splash;

import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.LinearLayout;

import app.events.EventDispatcher;
import app.events.EventMessage;

import com.teldeto.allsocial.fastsave.activity.PlayerActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Handler whose kind is fixed by the constructor: no-arg 3, PlayerActivity 0, EventDispatcher 4,
 * D9.i 2, otherwise the given kind. payload must match the type that kind casts to.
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
                        O2.a_2 player = playerActivity.player;
                        if (player != null) {
                            player.p(5, j);
                        }
                        playerActivity.pendingSeekPosition = -1L;
                        ((LinearLayout) playerActivity.getBinding().seekInfoLayout).setVisibility(8);
                        // A hidden activity refreshes its notification after the seek.
                        if (!playerActivity.isActivityVisible) {
                            playerActivity.showNotification();
                        }
                    }
                }
                break;
            case 1:
                // Runs on this handler's looper. Codec errors are stored in w rather than thrown,
                // so the caller can pick them up later.
                H0.e_2 asyncCodecHandler = (H0.e_2) this.payload;
                H0.d_2 codecBuffer = null;
                switch (msg.what) {
                    case 1:
                        codecBuffer = (H0.d_2) msg.obj;
                        int i = codecBuffer.a;
                        int i2 = codecBuffer.b;
                        long j2 = codecBuffer.d;
                        int i3 = codecBuffer.e;
                        try {
                            asyncCodecHandler.t.queueInputBuffer(i, 0, i2, j2, i3);
                        } catch (RuntimeException e) {
                            AtomicReference atomicReference = asyncCodecHandler.w;
                            // Keep only the first pending exception
                            while (!atomicReference.compareAndSet(null, e) && atomicReference.get() == null) {
                            }
                        }
                        break;
                    case 2:
                        codecBuffer = (H0.d_2) msg.obj;
                        int i4 = codecBuffer.a;
                        MediaCodec.CryptoInfo cryptoInfo = codecBuffer.c;
                        long j3 = codecBuffer.d;
                        int i5 = codecBuffer.e;
                        try {
                            // Secure queueing holds the shared lock A.
                            synchronized (H0.e_2.A) {
                                asyncCodecHandler.t.queueSecureInputBuffer(i4, 0, cryptoInfo, j3, i5);
                            }
                        } catch (RuntimeException e2) {
                            AtomicReference atomicReference2 = asyncCodecHandler.w;
                            while (!atomicReference2.compareAndSet(null, e2) && atomicReference2.get() == null) {
                            }
                        }
                        break;
                    case 3:
                        // Message 3 carries no buffer, so nothing goes back to the pool.
                        asyncCodecHandler.x.b();
                        break;
                    case 4:
                        Bundle bundle = (Bundle) msg.obj;
                        try {
                            asyncCodecHandler.t.setParameters(bundle);
                        } catch (RuntimeException e3) {
                            AtomicReference atomicReference3 = asyncCodecHandler.w;
                            while (!atomicReference3.compareAndSet(null, e3) && atomicReference3.get() == null) {
                            }
                        }
                        break;
                    default:
                        AtomicReference atomicReference4 = asyncCodecHandler.w;
                        // Unknown message codes are reported as an error holding the code.
                        IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(msg.what));
                        while (!atomicReference4.compareAndSet(null, illegalStateException) && atomicReference4.get() == null) {
                        }
                        break;
                }
                // Return the used parameters to the shared pool
                if (codecBuffer != null) {
                    ArrayDeque arrayDeque = H0.e_2.z;
                    synchronized (arrayDeque) {
                        arrayDeque.add(codecBuffer);
                    }
                }
                break;
            case 2:
                if (msg.what == 3) {
                    Bundle data = msg.getData();
                    String str;
                    // A missing bundle or extra is logged as an empty update.
                    if (data == null || (str = data.getString("SessionUpdateExtra")) == null) {
                        str = "";
                    }
                    Log.d("SessionLifecycleClient", "Session update received: ".concat(str));
                    X9.C_2.p(X9.C_2.a((D9.i) this.payload), null, new Q5.Q_2(str, null), 3);
                } else {
                    Log.w("SessionLifecycleClient", "Received unexpected event from the SessionLifecycleService: " + msg);
                    super.handleMessage(msg);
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
            case 4:
                if (msg.what != 1) {
                    super.handleMessage(msg);
                } else {
                    EventDispatcher eventDispatcher = (EventDispatcher) this.payload;
                    // A null dispatcher drops the message.
                    if (eventDispatcher != null) {
                        eventDispatcher.dispatch((EventMessage) msg.obj);
                    }
                }
                break;
            default:
                if (msg.what == 1) {
                    q0.a_2 pendingQueue = (q0.a_2) this.payload;
                    int size;
                    t4.b_2[] pendingItems;
                    // Take all pending items out under the lock
                    do {
                        // The copy and clear happen under lock b, so items added concurrently land
                        // either in this batch or in the next. An empty queue returns at once.
                        synchronized (pendingQueue.b) {
                            size = pendingQueue.d.size();
                            if (size <= 0) {
                                return;
                            }
                            pendingItems = new t4.b_2[size];
                            pendingQueue.d.toArray(pendingItems);
                            pendingQueue.d.clear();
                        }
                    } while (size <= 0);
                    pendingItems[0].getClass();
                    throw null;
                }
                super.handleMessage(msg);
                break;
        }
    }

    public MessageHandler(Object obj, Looper looper, int i) {
        super(looper);
        this.kind = i;
        this.payload = obj;
    }

    public MessageHandler(EventDispatcher eventDispatcher) {
        super(Looper.getMainLooper());
        this.kind = 4;
        this.payload = eventDispatcher;
    }

    public MessageHandler(D9.i context) {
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
