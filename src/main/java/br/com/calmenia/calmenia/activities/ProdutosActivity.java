/*
 * Shows the products passed in the intent extra "produtos" as a ListView built in code, with no
 * layout resource. The adapter reports a tapped add button back through onClick. onClick turns
 * that row into a one-unit order item and hands it to the shared Carrinho instance.
 */
package br.com.calmenia.calmenia.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import br.com.calmenia.calmenia.adapters.ProdutosAdapter;
import br.com.calmenia.calmenia.beans.Carrinho;
import br.com.calmenia.calmenia.beans.ItemPedido;
import br.com.calmenia.calmenia.beans.Produto;
import br.com.calmenia.calmenia.listeners.ButtonItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ProdutosActivity extends Activity implements ButtonItemClickListener {

    private List<Produto> produtos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        produtos = getIntent().getParcelableArrayListExtra("produtos");
        // A missing extra becomes an empty list, so the adapter and onClick never see a null list.
        if (produtos == null) {
            produtos = new ArrayList<>();
        }
        ProdutosAdapter adapter = new ProdutosAdapter(this, produtos);
        adapter.setListener(this);
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        setContentView(listView);
    }

    @Override
    public void onClick(int position) {
        // The position is an index into the same list given to the adapter, so both must stay the
        // same list.
        Produto produto = produtos.get(position);
        ItemPedido item = new ItemPedido();
        item.setProduto(produto);
        item.setQuantidade(1);
        // The price is copied as a double at tap time, so the item keeps it even if the product's
        // valor changes later.
        item.setValorUnitario(produto.getValor());
        Carrinho.getInstance().adicionarItemAoCarrinho(item);
    }
}
