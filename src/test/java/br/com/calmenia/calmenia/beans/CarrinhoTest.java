/*
 * Exercises the shared Carrinho instance. Adding an item stores it in the order, sends a
 * "CARRINHOUPDATED" broadcast and logs an Answers add-to-cart event. It also covers removal by
 * index, replacing the list, update, clearing, and when selecionarFormaDeEntrega returns true.
 */
package br.com.calmenia.calmenia.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import br.com.calmenia.calmenia.enums.TipoPedido;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarrinhoTest {

    /**
     * Each item has quantity 2, unit price 10, category "Lanches" and descricao "Produto " plus
     * its id, so the logged values below can be predicted.
     */
    private ItemPedido item(String id) {
        CategoriaProduto categoria = new CategoriaProduto();
        categoria.setDescricao("Lanches");
        Produto produto = new Produto();
        produto.setId(id);
        produto.setDescricao("Produto " + id);
        produto.setCategoria(categoria);
        ItemPedido item = new ItemPedido();
        item.setProduto(produto);
        item.setQuantidade(2);
        item.setValorUnitario(10);
        return item;
    }

    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (ItemPedido item : Carrinho.getInstance().getPedido().getItensPedidos()) {
            ids.add(item.getProduto().getId());
        }
        return ids;
    }

    @Test
    public void adicionaEGuarda() {
        Carrinho.getInstance().adicionarItemAoCarrinho(item("a"));
        // Expecting exactly ["a"] assumes the shared cart starts empty.
        assertEquals(Arrays.asList("a"), ids());
        assertEquals("CARRINHOUPDATED", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        String log = ShadowLog.getLogsForTag("Answers").get(0).msg;
        // The expected text shows the event's sources: itemPrice comes from valorUnitario,
        // itemName from the product's descricao, itemType from the category descricao, the custom
        // Qtd from the quantity, and currency is BRL. The match relies on the event keeping its
        // attributes in insertion order.
        assertTrue(log, log.contains("itemPrice=10.0, currency=BRL, itemName=Produto a, itemType=Lanches, Qtd=2, itemId=a"));
    }

    @Test
    public void alteraELimpa() {
        Carrinho.getInstance().adicionarItemAoCarrinho(item("a"));
        Carrinho.getInstance().adicionarItemAoCarrinho(item("b"));
        // Index 0 is "a", leaving only "b".
        Carrinho.getInstance().removerItemDoCarrinho(0);
        assertEquals(Arrays.asList("b"), ids());
        // The list is wrapped in an ArrayList because Arrays.asList is fixed-size, and later
        // removals on it would throw.
        Carrinho.getInstance().setItensPedido(new ArrayList<>(Arrays.asList(item("c"))));
        assertEquals(Arrays.asList("c"), ids());
        Carrinho carrinho = Carrinho.getInstance();
        carrinho.getPedido().setTipoPedido(TipoPedido.KONDELIVERY);
        // After update, getInstance must still report the type set on the order.
        carrinho.update();
        assertEquals(TipoPedido.KONDELIVERY, Carrinho.getInstance().getPedido().getTipoPedido());
        Carrinho.getInstance().limparCarrinho();
        // Clearing leaves the item list null, not an empty list.
        assertNull(Carrinho.getInstance().getPedido().getItensPedidos());
    }

    @Test
    public void selecionarFormaDeEntrega() {
        Carrinho carrinho = Carrinho.getInstance();
        Comanda.getInstance().setId("mesa 3");
        // While a comanda id is set, the method returns false.
        assertFalse(carrinho.selecionarFormaDeEntrega());
        // The id is reset to null because Comanda is shared across tests.
        Comanda.getInstance().setId(null);
        // With no comanda id, the method returns true even for an empty cart that has no type.
        assertTrue(carrinho.selecionarFormaDeEntrega());
        carrinho.adicionarItemAoCarrinho(item("a"));
        carrinho.getPedido().setTipoPedido(TipoPedido.KONDELIVERY);
        // KONDELIVERY without an address gives true, and once "Rua 1" is set it gives false.
        assertTrue(carrinho.selecionarFormaDeEntrega());
        carrinho.getPedido().setEnderecoEntrega("Rua 1");
        assertFalse(carrinho.selecionarFormaDeEntrega());
        carrinho.getPedido().setTipoPedido(TipoPedido.KONRETIRADA);
        carrinho.getPedido().setEnderecoEntrega(null);
        // KONRETIRADA gives false even with a null address.
        assertFalse(carrinho.selecionarFormaDeEntrega());
    }
}
