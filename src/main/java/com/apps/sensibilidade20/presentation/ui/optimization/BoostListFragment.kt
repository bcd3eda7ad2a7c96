/*
 * Shows a fixed list of five optimization entries and opens the details screen for the entry
 * tapped. onViewCreated binds the view, fills and attaches the adapter, and wires the back button.
 * The adapter calls back into onClick with the chosen Boots, which becomes the navigation
 * argument. The binding exists only between onViewCreated and onDestroyView.
 */
package com.apps.sensibilidade20.presentation.ui.optimization

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.ActionType
import com.apps.sensibilidade20.databinding.FragmentBoostListBinding
import com.apps.sensibilidade20.domain.model.Boots

class BoostListFragment : Fragment(R.layout.fragment_boost_list), BoostAdapter.Listener {
    private var _binding: FragmentBoostListBinding? = null
    /**
     * Throws NullPointerException if read before onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Created once per fragment instance, so when the view is recreated the same adapter is
     * attached to the new RecyclerView.
     */
    private val adapter by lazy {
        BoostAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentBoostListBinding.bind(view)
        initObserver()
        initListener()
        setupToolbar()
    }

    private fun initObserver() {
        // Rebuilt on every onViewCreated; getString works here because the fragment is attached to
        // its context at that point.
        val list = listOf(
            Boots(
                "Modo Desarrollador",
                getString(R.string.mode_developer),
                actionType = ActionType.DEVELOPER_SETTING,
                R.drawable.ic_developer_mode
            ),
            Boots(
                "Ahorro de Batería",
                getString(R.string.battery_tips),
                actionType = ActionType.BATTERY,
                R.drawable.ic_battery
            ),
            Boots(
                getString(R.string.animations_title),
                getString(R.string.animations_description),
                actionType = ActionType.ANIMATIONS,
                R.drawable.ic_animation
            ),
            Boots(
                "Optimizacion de Red",
                "Instruciones visuales",
                actionType = ActionType.NETWORK,
                R.drawable.ic_cell_wifi
            ),
            Boots(
                "Limpiar Cache",
                "Instruciones visuales",
                actionType = ActionType.CACHE,
                R.drawable.ic_cell_wifi
            ),
        )

        adapter.submitList(list)
        binding.recyclerView.adapter = adapter
    }

    private fun initListener() {}

    private fun setupToolbar() {
        binding.toolbarBoostList.apply {
            ibBack.setOnClickListener {
                // Returns to whichever destination opened this list.
                findNavController().popBackStack()
            }

        }
    }

    /**
     * Called by BoostAdapter when an entry is tapped; the Boots is placed in the action's bundle
     * and read back on the details side through BoostDetailsFragmentArgs.
     */
    override fun onClick(boots: Boots) {
        val direction = BoostListFragmentDirections
            .actionBoostListFragmentToBoostDetailsFragment(boots)
        findNavController().navigate(direction)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the old view hierarchy while the fragment itself may
        // stay on the back stack.
        _binding = null
    }

}
