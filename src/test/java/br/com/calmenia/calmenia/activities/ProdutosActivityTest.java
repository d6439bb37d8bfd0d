/*
 * A Robolectric check that tapping the add button on the second product row puts that product into
 * the shared cart. It sends the products through a real Parcel round trip first.
 */
package br.com.calmenia.calmenia.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;
import android.view.ViewGroup;

import br.com.calmenia.calmenia.R;
import br.com.calmenia.calmenia.beans.Carrinho;
import br.com.calmenia.calmenia.beans.CategoriaProduto;
import br.com.calmenia.calmenia.beans.Empresa;
import br.com.calmenia.calmenia.beans.Produto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProdutosActivityTest {

    @Test
    public void adicionaProdutoTocadoAoCarrinho() {
        // The adapter picks its layout from these shared flags. fotoCardapio false selects the row
        // that has R.id.adicionar, and hasSale true keeps that button visible.
        Empresa.getInstance().setFotoCardapio(false);
        Empresa.getInstance().setHasSale(true);
        ArrayList<Produto> produtos = new ArrayList<>();
        for (String nome : new String[] {"Pizza", "Suco"}) {
            Produto produto = new Produto();
            produto.setId(nome);
            produto.setNome(nome);
            produto.setCategoria(new CategoriaProduto());
            produtos.add(produto);
        }
        // Writing and then reading the list through a Parcel exercises Produto's JSON
        // writeToParcel and CREATOR, the same path an intent extra takes.
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(produtos);
        // The read position must be reset to 0 before reading, or createTypedArrayList starts at
        // the end of the written data.
        parcel.setDataPosition(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProdutosActivity.class)
                .putParcelableArrayListExtra("produtos", parcel.createTypedArrayList(Produto.CREATOR));
        ProdutosActivity activity = Robolectric.buildActivity(ProdutosActivity.class, intent).setup().get();
        // android.R.id.content is the frame that setContentView fills, so its first child is the
        // ListView, and that list's child 1 is the "Suco" row.
        ViewGroup lista = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        lista.getChildAt(1).findViewById(R.id.adicionar).performClick();
        // The check reads index 0, so it assumes the shared Carrinho starts empty.
        assertEquals("Suco", Carrinho.getInstance().getPedido().getItensPedidos().get(0).getProduto().getId());
    }
}
