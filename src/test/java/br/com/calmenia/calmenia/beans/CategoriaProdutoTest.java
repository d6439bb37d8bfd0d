/*
 * Builds CategoriaProduto from in-memory Parse objects and checks the copied fields. It also
 * checks that configAdicionais is sorted by order, that a missing description leaves the product
 * type null, the Parcel round trip, and equality.
 */
package br.com.calmenia.calmenia.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.parse.ParseFile;
import com.parse.ParseObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoriaProdutoTest {

    /**
     * "description" and "order" are put only when descricao is not null, matching the containsKey
     * checks in the getInstance methods.
     */
    private ParseObject objeto(String id, String descricao, int ordem) {
        ParseObject object = ParseObject.create("Objeto");
        object.setObjectId(id);
        if (descricao != null) {
            object.put("description", descricao);
            object.put("order", ordem);
        }
        return object;
    }

    private CategoriaProduto categoria() {
        ParseObject object = objeto("c1", "Lanches", 0);
        // The anonymous ParseFile overrides getUrl, so the image URL is available without any
        // upload.
        object.put("android", new ParseFile(new byte[0]) {
            @Override
            public String getUrl() {
                return "http://localhost/lanches.png";
            }
        });
        object.put("productType", objeto("t1", "Comida", 0));
        // Molho (order 2) is listed before Queijo (order 1), so the assertions below prove the
        // list is sorted by ordem.
        object.put("configAdicionais", Arrays.asList(objeto("a2", "Molho", 2), objeto("a1", "Queijo", 1)));
        return CategoriaProduto.getInstance(object);
    }

    @Test
    public void lidaDoParse() {
        CategoriaProduto categoria = categoria();
        assertEquals(Arrays.asList("c1", "Lanches", "http://localhost/lanches.png", "t1", "Comida"), Arrays.asList(categoria.getId(),
                categoria.getDescricao(), categoria.getImagem(), categoria.getTipoProduto().getId(), categoria.getTipoProduto().getDescricao()));
        assertEquals("Queijo", categoria.getConfigAdicionais().get(0).getDescricao());
        assertEquals("Molho", categoria.getConfigAdicionais().get(1).getDescricao());
        ParseObject object = objeto("c2", null, 0);
        object.put("productType", objeto("t1", "Comida", 0));
        // The id is still read here, yet getTipoProduto is null even though productType is set.
        CategoriaProduto semDescricao = CategoriaProduto.getInstance(object);
        assertEquals("c2", semDescricao.getId());
        assertNull(semDescricao.getTipoProduto());
    }

    @Test
    public void parcelEIgualdade() {
        CategoriaProduto categoria = categoria();
        Parcel parcel = Parcel.obtain();
        categoria.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CategoriaProduto lida = CategoriaProduto.CREATOR.createFromParcel(parcel);
        // The copy read back from the Parcel must equal the original and keep nested fields such
        // as Molho's ordem of 2.
        assertEquals(categoria, lida);
        assertEquals("Comida", lida.getTipoProduto().getDescricao());
        assertEquals(2, lida.getConfigAdicionais().get(1).getOrdem());
        CategoriaProduto outra = new CategoriaProduto();
        assertEquals(new CategoriaProduto(), outra);
        // Here outra has every field unset, so it differs from categoria.
        assertNotEquals(categoria, outra);
        outra.setId("c1");
        // After only its id is set to "c1", outra equals the fully filled categoria and has the
        // same hash code. Equality here follows the id whatever the other fields are.
        assertEquals(categoria, outra);
        assertEquals(categoria.hashCode(), outra.hashCode());
    }
}
