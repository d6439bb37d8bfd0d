/*
 * A callback that receives the row position of a clicked button. ProdutosActivity implements it,
 * and the adapter tests pass cliques::add.
 */
package br.com.calmenia.calmenia.listeners;

public interface ButtonItemClickListener {
    void onClick(int position);
}
