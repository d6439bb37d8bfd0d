/*
 * Checks the two row layouts that the Empresa flags select. It covers the bound name, price and
 * description, the placeholder image, the position passed to the click listener, and hiding the
 * add button when hasSale is false.
 */
package br.com.calmenia.calmenia.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.calmenia.calmenia.R;
import br.com.calmenia.calmenia.beans.Empresa;
import br.com.calmenia.calmenia.beans.Produto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProdutosAdapterTest {

    /**
     * JUnit creates a new test instance for each test method, so this list of reported positions
     * starts empty in each test.
     */
    private final List<Integer> cliques = new ArrayList<>();

    /**
     * Sets the shared flags before building the adapter, because the row layout depends on them.
     * The same product fills positions 0 and 1, and passing a null convertView makes getView build
     * a fresh row.
     */
    private View linha(boolean fotoCardapio, boolean hasSale) {
        Empresa.getInstance().setFotoCardapio(fotoCardapio);
        Empresa.getInstance().setHasSale(hasSale);
        Produto produto = new Produto();
        produto.setNome("X-Burguer");
        produto.setDescricao("Pão e carne");
        produto.setValor(32.5);
        produto.setImagem("http://localhost/x.png");
        ProdutosAdapter adapter = new ProdutosAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(produto, produto));
        adapter.setListener(cliques::add);
        // Position 1 is used so the click checks prove the listener receives the row's own
        // position rather than 0.
        return adapter.getView(1, null, null);
    }

    private String texto(View linha, int id) {
        return ((TextView) linha.findViewById(id)).getText().toString();
    }

    @Test
    public void layoutComFoto() {
        View linha = linha(true, true);
        assertEquals("X-Burguer", texto(linha, R.id.nomeproduto));
        // The value 32.5 appears as "$32.50", that is, with a dollar sign and two decimals under
        // the test run's default locale.
        assertEquals("$32.50", texto(linha, R.id.valor));
        ImageView imagem = linha.findViewById(R.id.imagem);
        // Even though an image URL is set, the row shows the placeholder resource right after
        // binding.
        assertEquals(R.drawable.placeholder, shadowOf(imagem.getDrawable()).getCreatedFromResId());
        linha.findViewById(R.id.adicionarcarrinho).performClick();
        assertEquals(Arrays.asList(1), cliques);
        // A second row built with hasSale false has its add button set to GONE.
        assertEquals(View.GONE, linha(true, false).findViewById(R.id.adicionarcarrinho).getVisibility());
    }

    @Test
    public void linhaReaproveitadaSemImagemMostraPlaceholder() {
        View linha = linha(true, true);
        ImageView imagem = linha.findViewById(R.id.imagem);
        // The red drawable marks a leftover image from the earlier binding.
        imagem.setImageDrawable(new ColorDrawable(Color.RED));
        ProdutosAdapter adapter = new ProdutosAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(new Produto()));
        // Passing the old row as convertView makes the adapter rebind it. A product with no image
        // must then reset the view to the placeholder, or the red drawable would remain.
        adapter.getView(0, linha, null);
        assertEquals(R.drawable.placeholder, shadowOf(imagem.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void layoutSemFoto() {
        View linha = linha(false, true);
        assertEquals("X-Burguer", texto(linha, R.id.nomeproduto));
        assertEquals("$32.50", texto(linha, R.id.valor));
        assertEquals("Pão e carne", texto(linha, R.id.descricaoproduto));
        ImageView adicionar = linha.findViewById(R.id.adicionar);
        // In the layout without a photo, the add icon carries a color filter, meaning it is
        // tinted.
        assertNotNull(adicionar.getColorFilter());
        adicionar.performClick();
        assertEquals(Arrays.asList(1), cliques);
        // The photo-less layout is also hidden when hasSale is false, through its own
        // R.id.adicionar button.
        assertEquals(View.GONE, linha(false, false).findViewById(R.id.adicionar).getVisibility());
    }
}
