/*
 * Builds view models by its code without reading the requested class: code 0 returns a new
 * NavControllerViewModel, and any other code returns a new p0.b_2.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int obj;

    public ViewModelFactory(int i2) {
        this.obj = i2;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        switch (this.obj) {
            case 0:
                return new NavControllerViewModel();
            default:
                return new p0.b_2();
        }
    }
}
