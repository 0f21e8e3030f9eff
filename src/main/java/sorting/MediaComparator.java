package sorting;

import com.teldeto.allsocial.fastsave.model.twitterGraph.VideoStream;

import java.util.Comparator;

/**
 * Orders media lists; kind picks the order.
 * Kind 2: a post's video streams, highest bitrate (best quality) first.
 */
public final class MediaComparator implements Comparator<Object> {
    public final int kind;

    public MediaComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 2:
            default:
                return Long.compare(((VideoStream) b).getBitrate(), ((VideoStream) a).getBitrate());
        }
    }
}
