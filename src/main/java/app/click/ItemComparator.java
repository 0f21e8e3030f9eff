package app.click;

import com.teldeto.allsocial.fastsave.model.WhatsappStatusInfo;

import java.util.Comparator;

/**
 * List order; kind picks the list. 18: saved WhatsApp statuses, newest first by their MediaStore
 * date_added (seconds); a missing or unreadable date counts as 0.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return Long.compare(dateOf((WhatsappStatusInfo) second), dateOf((WhatsappStatusInfo) first));
    }

    private static long dateOf(WhatsappStatusInfo info) {
        try {
            return Long.parseLong(info.getWhatsappStatusDate());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
