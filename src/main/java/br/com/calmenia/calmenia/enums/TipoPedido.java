/*
 * The two order types. CarrinhoTest shows that only KONDELIVERY without an address makes
 * selecionarFormaDeEntrega return true.
 */
package br.com.calmenia.calmenia.enums;

public enum TipoPedido {
    KONDELIVERY, KONRETIRADA
}
