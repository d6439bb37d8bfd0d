/*
 * One order line: a product, a quantity and a unit price. The price is kept apart from the
 * product's valor, so it stays as it was when the item was made. The setters accept any value.
 */
package br.com.calmenia.calmenia.beans;

public class ItemPedido {

    private Produto produto;
    private int quantidade;
    private double valorUnitario;

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public int getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(int quantidade) {
        this.quantidade = quantidade;
    }

    public double getValorUnitario() {
        return valorUnitario;
    }

    public void setValorUnitario(double valorUnitario) {
        this.valorUnitario = valorUnitario;
    }
}
