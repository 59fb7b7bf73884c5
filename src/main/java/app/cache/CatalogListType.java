/*
 * Gson TypeToken subclass that captures List<? extends Catalog>, so a JSON array decodes into
 * Catalog objects.
 */
package app.cache;

import com.telvitia.common.bean.Catalog;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CatalogListType extends TypeToken<List<? extends Catalog>> {
}
