package app.ui;

import ads.DownloadUtils;
import ui.layout.SettingsBinding;

/**
 * Writes the formatted byte count into the settings size text. size.t is read when the body runs,
 * not when the job is created.
 */
public final class FileSizeTextUpdater extends F9.i implements M9.p {
    public final SettingsFragment fragment;
    public final N9.r_2 size;

    public FileSizeTextUpdater(SettingsFragment fragment, N9.r_2 size, D9.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.size = size;
    }

    @Override
    public final D9.d_2 create(Object obj, D9.d_2 continuation) {
        // The copy shares the same fragment and size holder, so it sees later changes to size.t.
        return new FileSizeTextUpdater(this.fragment, this.size, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileSizeTextUpdater) create((X9.A_2) obj, (D9.d_2) obj2)).invokeSuspend(y9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E9.a_2 coroutineSingletons = E9.a_2.COROUTINE_SUSPENDED;
        ra.l_2.J(obj);
        SettingsBinding binding = this.fragment.binding;
        // Once the fragment's binding is null, nothing is written.
        if (binding != null) {
            binding.sizeText.setText(DownloadUtils.formatBytesWithUnits(this.size.t));
        }
        return y9.m_2.a;
    }
}
