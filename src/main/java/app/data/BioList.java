package app.data;

import com.teldeto.allsocial.fastsave.model.ModelBio;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The bio categories shown on the bio screen (app.adapter.MultiTypeAdapter type 4).
 */
public final class BioList extends ArrayList<ModelBio> {
    public BioList(Collection<ModelBio> categories) {
        super(categories);
    }
}
