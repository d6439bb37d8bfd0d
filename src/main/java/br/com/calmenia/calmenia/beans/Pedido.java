/*
 * An order holding its items, type and delivery address. The item list starts null and is created
 * on the first adicionarItem call. CarrinhoTest relies on getItensPedidos being null again after
 * limparCarrinho.
 */
package br.com.calmenia.calmenia.beans;

import br.com.calmenia.calmenia.enums.TipoPedido;

import java.util.ArrayList;
import java.util.List;

public class Pedido {

    private List<ItemPedido> itensPedidos;
    private TipoPedido tipoPedido;
    private String enderecoEntrega;

    public List<ItemPedido> getItensPedidos() {
        return itensPedidos;
    }

    /**
     * The caller's list object itself is stored, so later changes made through either reference
     * are seen by both.
     */
    public void setItensPedidos(List<ItemPedido> itensPedidos) {
        this.itensPedidos = itensPedidos;
    }

    public TipoPedido getTipoPedido() {
        return tipoPedido;
    }

    public void setTipoPedido(TipoPedido tipoPedido) {
        this.tipoPedido = tipoPedido;
    }

    public String getEnderecoEntrega() {
        return enderecoEntrega;
    }

    public void setEnderecoEntrega(String enderecoEntrega) {
        this.enderecoEntrega = enderecoEntrega;
    }

    public void adicionarItem(ItemPedido item) {
        // The list is created lazily, so getItensPedidos returns null until the first add or set.
        if (itensPedidos == null) {
            itensPedidos = new ArrayList<>();
        }
        itensPedidos.add(item);
    }

    public void removerItem(int item) {
        // This is List.remove(int), so it removes by index, not by object. It throws
        // IndexOutOfBoundsException for a bad index, and NullPointerException while the list is
        // still null.
        itensPedidos.remove(item);
    }
}
