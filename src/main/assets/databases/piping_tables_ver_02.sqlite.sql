-- piping_tables_ver_02.sqlite: reference tables of the Piping Tables menu. Built by
-- DatabaseHandler on first open.

-- OISD-STD-118 (Layouts for Oil and Gas Installations) Table 1: minimum inter-distances in metres
-- between blocks and facilities. Block is the row tag B1..B17 and each column B1..B17 holds the
-- distance to that block, or a code whose text is in oisd118table1notes (Note-n, Tn = refer to
-- table n of the standard, x = any convenient distance). The standard's row Fire Station / First
-- Aid Center is split into B10 and B11 with the same distances. Blocks, in spinner order:
--   B1 Process Units
--   B2 Process Control Room
--   B3 Storage Tanks Class A
--   B4 Storage Tanks Class B
--   B5 Storage Tanks Class C
--   B6 Pressurised Storage LPG / C4 and Lighter / H2
--   B7 Flare
--   B8 Bulk Loading POL (Rail / Road)
--   B9 Bulk Loading LPG (Rail / Road)
--   B10 Fire Station
--   B11 First Aid Center
--   B12 Boiler House / Process Unit Heaters
--   B13 Rail Spur
--   B14 Boundary Wall
--   B15 Service Buildings
--   B16 Cooling Tower
--   B17 API Separator / Oil Sludge Pit
CREATE TABLE oisd118table1 (
  Block TEXT PRIMARY KEY,
  B1 TEXT NOT NULL,
  B2 TEXT NOT NULL,
  B3 TEXT NOT NULL,
  B4 TEXT NOT NULL,
  B5 TEXT NOT NULL,
  B6 TEXT NOT NULL,
  B7 TEXT NOT NULL,
  B8 TEXT NOT NULL,
  B9 TEXT NOT NULL,
  B10 TEXT NOT NULL,
  B11 TEXT NOT NULL,
  B12 TEXT NOT NULL,
  B13 TEXT NOT NULL,
  B14 TEXT NOT NULL,
  B15 TEXT NOT NULL,
  B16 TEXT NOT NULL,
  B17 TEXT NOT NULL
);

INSERT INTO oisd118table1 (Block, B1, B2, B3, B4, B5, B6, B7, B8, B9, B10, B11, B12, B13, B14, B15, B16, B17) VALUES
('B1', 'Note-1', 'Note-3', '30', '30', '30', '60', '90', '45', '45', '60', '60', '30', '30', '30', '60', '30', '90'),
('B2', 'Note-3', 'x', 'Note-4', 'Note-5', '30', '60', '90', '45', '45', '30', '30', 'Note-3', '45', '30', '15', '30', '30'),
('B3', '30', 'Note-4', 'Note-6', 'Note-6', 'Note-6', '30', '90', '30', '30', '60', '60', '90', '30', 'T3', '60', '30', '50'),
('B4', '30', 'Note-5', 'Note-6', 'Note-6', 'Note-6', '30', '90', '30', '30', '60', '60', '90', '30', 'T3', '30', '30', '50'),
('B5', '30', '30', 'Note-6', 'Note-6', 'Note-6', '30', '90', '30', '30', '60', '60', '90', '30', 'T3', '30', '30', '50'),
('B6', '60', '60', '30', '30', '30', 'T7', '90', '30', 'T6', '90', '90', '90', '30', 'T7', '45', '30', '60'),
('B7', '90', '90', '90', '90', '90', '90', '90', '90', '90', '90', '90', '90', '90', '90', '90', '90', '90'),
('B8', '45', '45', '30', '30', '30', '30', '90', 'Note-8', 'Note-9', '60', '60', '90', 'Note-10', 'T3', '60', '30', '50'),
('B9', '45', '45', '30', '30', '30', 'T6', '90', 'Note-9', 'Note-9', '90', '90', '90', 'Note-10', 'T6', '60', '30', '50'),
('B10', '60', '30', '60', '60', '60', '90', '90', '60', '90', 'x', 'x', '30', '30', '12', '12', '30', '90'),
('B11', '60', '30', '60', '60', '60', '90', '90', '60', '90', 'x', 'x', '30', '30', '12', '12', '30', '90'),
('B12', '30', 'Note-3', '90', '90', '90', '90', '90', '90', '90', '30', '30', 'x', '30', '50', '30', '30', '90'),
('B13', '30', '45', '30', '30', '30', '30', '90', 'Note-10', 'Note-10', '30', '30', '30', 'x', '30', '15', '15', '15'),
('B14', '30', '30', 'T3', 'T3', 'T3', 'T7', '90', 'T3', 'T6', '12', '12', '50', '30', 'x', 'x', 'x', '30'),
('B15', '60', '15', '60', '30', '30', '45', '90', '60', '60', '12', '12', '30', '15', 'x', 'x', '15', '30'),
('B16', '30', '30', '30', '30', '30', '30', '90', '30', '30', '30', '30', '30', '15', 'x', '15', 'x', 'x'),
('B17', '90', '30', '50', '50', '50', '60', '90', '50', '50', '90', '90', '90', '15', '30', '30', 'x', 'x');

-- Text of every code used in oisd118table1.
CREATE TABLE oisd118table1notes (
  _id INTEGER PRIMARY KEY,
  Tag TEXT NOT NULL,
  Description TEXT NOT NULL
);

INSERT INTO oisd118table1notes (_id, Tag, Description) VALUES
(1, 'Note-1', 'Between process units: units are separated by roads, and the edge of a road shall be at least 15 m from the edge of a unit. Equipment within a unit is spaced as per Table 2.'),
(2, 'Note-3', 'Control room or boiler house near hydrocarbon equipment: 30 m for a building that is not blast resistant. A blast resistant building may be nearer, as found by a risk analysis.'),
(3, 'Note-4', 'Control room to Class A storage: 60 m for a building that is not blast resistant, 30 m for a blast resistant one.'),
(4, 'Note-5', 'Control room to Class B storage: 45 m for a building that is not blast resistant, 30 m for a blast resistant one.'),
(5, 'Note-6', 'Tank to tank: the spacing depends on tank size and product class. Refer to Tables 4 and 5 (within a dyke and between dykes).'),
(6, 'Note-8', 'Between POL bulk loading facilities: refer to Table 3. Measured from the centre of the nearest bay.'),
(7, 'Note-9', 'LPG bulk loading from other loading facilities: refer to Table 6 (LPG facilities), at least 30 m.'),
(8, 'Note-10', 'Rail spur: a spur that serves a loading gantry is part of that gantry. Otherwise keep 30 m from the loading point.'),
(9, 'T3', 'Refer to Table 3 of OISD-STD-118: inter-distances between the facilities of depots and terminals.'),
(10, 'T6', 'Refer to Table 6 of OISD-STD-118: inter-distances for LPG facilities.'),
(11, 'T7', 'Refer to Table 7 of OISD-STD-118: spacing of LPG storage vessels.'),
(12, 'x', 'Any distance suitable for constructional or operational convenience.');

-- Pipe colour codes: the ground colour of a pipeline and up to two colour bands, by service.
-- category is the title of the menu row that opens the screen. NA means no band. Each colour
-- name is a colour resource pipe_<name in lower case, spaces as underscores>.
CREATE TABLE pipe_color_codes (
  _id INTEGER PRIMARY KEY,
  category TEXT NOT NULL,
  fluid TEXT NOT NULL,
  ground_color TEXT NOT NULL,
  first_band TEXT NOT NULL DEFAULT 'NA',
  second_band TEXT NOT NULL DEFAULT 'NA'
);

INSERT INTO pipe_color_codes (_id, category, fluid, ground_color, first_band, second_band) VALUES
(1, 'IS 2379 Pipe Color Codes', 'Drinking Water', 'Sea Green', 'French Blue', 'Signal Red'),
(2, 'IS 2379 Pipe Color Codes', 'Cooling Water', 'Sea Green', 'French Blue', 'NA'),
(3, 'IS 2379 Pipe Color Codes', 'Boiler Feed Water', 'Sea Green', 'Gulf Red', 'NA'),
(4, 'IS 2379 Pipe Color Codes', 'Condensate', 'Sea Green', 'Light Brown', 'NA'),
(5, 'IS 2379 Pipe Color Codes', 'Treated Water', 'Sea Green', 'Light Orange', 'NA'),
(6, 'IS 2379 Pipe Color Codes', 'Hot Water Domestic', 'Sea Green', 'Light Grey', 'NA'),
(7, 'IS 2379 Pipe Color Codes', 'Sea Water', 'Sea Green', 'White', 'NA'),
(8, 'IS 2379 Pipe Color Codes', 'Fire Water', 'Fire Red', 'NA', 'NA'),
(9, 'IS 2379 Pipe Color Codes', 'Steam', 'Aluminium', 'NA', 'NA'),
(10, 'IS 2379 Pipe Color Codes', 'Compressed Air', 'Sky Blue', 'NA', 'NA'),
(11, 'IS 2379 Pipe Color Codes', 'Diesel Fuel', 'Light Brown', 'White', 'NA'),
(12, 'IS 2379 Pipe Color Codes', 'Furnace Fuel', 'Light Brown', 'Brilliant Green', 'NA'),
(13, 'IS 2379 Pipe Color Codes', 'Acids', 'Dark Violet', 'NA', 'NA'),
(14, 'IS 2379 Pipe Color Codes', 'Alkalis', 'Smoke Grey', 'NA', 'NA'),
(15, 'IS 2379 Pipe Color Codes', 'Drainage', 'Black', 'NA', 'NA');

-- Electrode selection by base material: matching ASTM grades of each product form, AWS covered
-- (SMAW) and bare (GTAW / GMAW) filler metal, minimum preheat, minimum post weld heat treatment
-- temperature and maximum hardness after it (ASME B31.3 Tables 330.1.1 and 331.1.1). Read by
-- position: keep the column order. NA means not applicable or not required.
CREATE TABLE electrode_selection (
  _id INTEGER PRIMARY KEY,
  material_type TEXT NOT NULL,
  material_spec TEXT NOT NULL,
  p_number TEXT NOT NULL,
  astm_pipe TEXT NOT NULL,
  astm_tube TEXT NOT NULL,
  astm_wrought TEXT NOT NULL,
  astm_forging TEXT NOT NULL,
  astm_casting TEXT NOT NULL,
  astm_plate TEXT NOT NULL,
  aws_covered_preferred TEXT NOT NULL,
  aws_covered_alternate TEXT NOT NULL,
  aws_bare TEXT NOT NULL,
  preheat_min_c TEXT NOT NULL,
  postheat_min_c TEXT NOT NULL,
  hardness_bhn_max TEXT NOT NULL
);

INSERT INTO electrode_selection (_id, material_type, material_spec, p_number, astm_pipe, astm_tube, astm_wrought, astm_forging, astm_casting, astm_plate, aws_covered_preferred, aws_covered_alternate, aws_bare, preheat_min_c, postheat_min_c, hardness_bhn_max) VALUES
(1, 'Carbon Steel', 'C-Si', '1', 'A106 Gr B', 'A179', 'A234 WPB', 'A105', 'A216 WCB', 'A516 Gr 70', 'E7018', 'E6010', 'ER70S-2', '10', 'NA', 'NA'),
(2, 'Low Temperature Carbon Steel', 'C-Mn-Si, impact tested', '1', 'A333 Gr 6', 'A334 Gr 6', 'A420 WPL6', 'A350 LF2', 'A352 LCB', 'A516 Gr 70N', 'E7018-1', 'E7016-1', 'ER70S-2', '10', 'NA', 'NA'),
(3, 'Carbon Moly Steel', 'C-1/2Mo', '3', 'A335 P1', 'A209 T1', 'A234 WP1', 'A182 F1', 'A217 WC1', 'A204 Gr B', 'E7018-A1', 'E7010-A1', 'ER80S-D2', '79', '595', '225'),
(4, 'Chrome Moly Steel', '1-1/4Cr-1/2Mo', '4', 'A335 P11', 'A213 T11', 'A234 WP11', 'A182 F11', 'A217 WC6', 'A387 Gr 11', 'E8018-B2', 'E8015-B2', 'ER80S-B2', '149', '705', '225'),
(5, 'Chrome Moly Steel', '2-1/4Cr-1Mo', '5A', 'A335 P22', 'A213 T22', 'A234 WP22', 'A182 F22', 'A217 WC9', 'A387 Gr 22', 'E9018-B3', 'E9015-B3', 'ER90S-B3', '177', '705', '241'),
(6, 'Chrome Moly Steel', '5Cr-1/2Mo', '5B', 'A335 P5', 'A213 T5', 'A234 WP5', 'A182 F5', 'A217 C5', 'A387 Gr 5', 'E8018-B6', 'E8015-B6', 'ER80S-B6', '177', '705', '241'),
(7, 'Chrome Moly Steel', '9Cr-1Mo', '5B', 'A335 P9', 'A213 T9', 'A234 WP9', 'A182 F9', 'A217 C12', 'A387 Gr 9', 'E8018-B8', 'E8015-B8', 'ER80S-B8', '177', '705', '241'),
(8, 'Austenitic Stainless Steel', '18Cr-8Ni', '8', 'A312 TP304', 'A213 TP304', 'A403 WP304', 'A182 F304', 'A351 CF8', 'A240 Type 304', 'E308-16', 'E308-15', 'ER308', '10', 'NA', 'NA'),
(9, 'Austenitic Stainless Steel', '18Cr-8Ni, low carbon', '8', 'A312 TP304L', 'A213 TP304L', 'A403 WP304L', 'A182 F304L', 'A351 CF3', 'A240 Type 304L', 'E308L-16', 'E308L-15', 'ER308L', '10', 'NA', 'NA'),
(10, 'Austenitic Stainless Steel', '16Cr-12Ni-2Mo', '8', 'A312 TP316', 'A213 TP316', 'A403 WP316', 'A182 F316', 'A351 CF8M', 'A240 Type 316', 'E316-16', 'E316-15', 'ER316', '10', 'NA', 'NA'),
(11, 'Austenitic Stainless Steel', '16Cr-12Ni-2Mo, low carbon', '8', 'A312 TP316L', 'A213 TP316L', 'A403 WP316L', 'A182 F316L', 'A351 CF3M', 'A240 Type 316L', 'E316L-16', 'E316L-15', 'ER316L', '10', 'NA', 'NA'),
(12, 'Austenitic Stainless Steel', '18Cr-10Ni-Ti', '8', 'A312 TP321', 'A213 TP321', 'A403 WP321', 'A182 F321', 'NA', 'A240 Type 321', 'E347-16', 'E347-15', 'ER347', '10', 'NA', 'NA'),
(13, 'Austenitic Stainless Steel', '18Cr-10Ni-Cb', '8', 'A312 TP347', 'A213 TP347', 'A403 WP347', 'A182 F347', 'A351 CF8C', 'A240 Type 347', 'E347-16', 'E347-15', 'ER347', '10', 'NA', 'NA');

-- Suggested maximum span between supports of straight steel pipe (MSS SP-58 Table 4, as ASME
-- B31.1 Table 121.5: Liquid = water service, Gas = steam, gas or air service; standard for
-- service temperatures up to 400 C) and the weight per length it carries: pipe weight
-- (ASME B36.10M) plus water for liquid service. Bare pipe only (insulation No).
CREATE TABLE support_spacing_table (_id INTEGER PRIMARY KEY, npd TEXT NOT NULL, thickness TEXT NOT NULL, fluid TEXT NOT NULL, insulation TEXT NOT NULL, temperature TEXT NOT NULL, span_m TEXT NOT NULL, span_ft TEXT NOT NULL, weight_kgpm TEXT NOT NULL, weight_lbpft TEXT NOT NULL);
INSERT INTO support_spacing_table (npd, thickness, fluid, insulation, temperature, span_m, span_ft, weight_kgpm, weight_lbpft) VALUES
('1', '40', 'Liquid', 'No', '175', '2.1', '7', '3.06', '2.05'),
('1', '40', 'Liquid', 'No', '250', '2.1', '7', '3.06', '2.05'),
('1', '40', 'Liquid', 'No', '350', '2.1', '7', '3.06', '2.05'),
('1', '40', 'Gas', 'No', '175', '2.7', '9', '2.50', '1.68'),
('1', '40', 'Gas', 'No', '250', '2.7', '9', '2.50', '1.68'),
('1', '40', 'Gas', 'No', '350', '2.7', '9', '2.50', '1.68'),
('1', '80', 'Liquid', 'No', '175', '2.1', '7', '3.70', '2.49'),
('1', '80', 'Liquid', 'No', '250', '2.1', '7', '3.70', '2.49'),
('1', '80', 'Liquid', 'No', '350', '2.1', '7', '3.70', '2.49'),
('1', '80', 'Gas', 'No', '175', '2.7', '9', '3.24', '2.18'),
('1', '80', 'Gas', 'No', '250', '2.7', '9', '3.24', '2.18'),
('1', '80', 'Gas', 'No', '350', '2.7', '9', '3.24', '2.18'),
('2', '40', 'Liquid', 'No', '175', '3.0', '10', '7.60', '5.11'),
('2', '40', 'Liquid', 'No', '250', '3.0', '10', '7.60', '5.11'),
('2', '40', 'Liquid', 'No', '350', '3.0', '10', '7.60', '5.11'),
('2', '40', 'Gas', 'No', '175', '4.0', '13', '5.44', '3.66'),
('2', '40', 'Gas', 'No', '250', '4.0', '13', '5.44', '3.66'),
('2', '40', 'Gas', 'No', '350', '4.0', '13', '5.44', '3.66'),
('2', '80', 'Liquid', 'No', '175', '3.0', '10', '9.38', '6.30'),
('2', '80', 'Liquid', 'No', '250', '3.0', '10', '9.38', '6.30'),
('2', '80', 'Liquid', 'No', '350', '3.0', '10', '9.38', '6.30'),
('2', '80', 'Gas', 'No', '175', '4.0', '13', '7.48', '5.03'),
('2', '80', 'Gas', 'No', '250', '4.0', '13', '7.48', '5.03'),
('2', '80', 'Gas', 'No', '350', '4.0', '13', '7.48', '5.03'),
('3', '40', 'Liquid', 'No', '175', '3.7', '12', '16.06', '10.79'),
('3', '40', 'Liquid', 'No', '250', '3.7', '12', '16.06', '10.79'),
('3', '40', 'Liquid', 'No', '350', '3.7', '12', '16.06', '10.79'),
('3', '40', 'Gas', 'No', '175', '4.6', '15', '11.29', '7.59'),
('3', '40', 'Gas', 'No', '250', '4.6', '15', '11.29', '7.59'),
('3', '40', 'Gas', 'No', '350', '4.6', '15', '11.29', '7.59'),
('3', '80', 'Liquid', 'No', '175', '3.7', '12', '19.53', '13.12'),
('3', '80', 'Liquid', 'No', '250', '3.7', '12', '19.53', '13.12'),
('3', '80', 'Liquid', 'No', '350', '3.7', '12', '19.53', '13.12'),
('3', '80', 'Gas', 'No', '175', '4.6', '15', '15.27', '10.26'),
('3', '80', 'Gas', 'No', '250', '4.6', '15', '15.27', '10.26'),
('3', '80', 'Gas', 'No', '350', '4.6', '15', '15.27', '10.26'),
('4', '40', 'Liquid', 'No', '175', '4.3', '14', '24.28', '16.32'),
('4', '40', 'Liquid', 'No', '250', '4.3', '14', '24.28', '16.32'),
('4', '40', 'Liquid', 'No', '350', '4.3', '14', '24.28', '16.32'),
('4', '40', 'Gas', 'No', '175', '5.2', '17', '16.07', '10.80'),
('4', '40', 'Gas', 'No', '250', '5.2', '17', '16.07', '10.80'),
('4', '40', 'Gas', 'No', '350', '5.2', '17', '16.07', '10.80'),
('4', '80', 'Liquid', 'No', '175', '4.3', '14', '29.74', '19.98'),
('4', '80', 'Liquid', 'No', '250', '4.3', '14', '29.74', '19.98'),
('4', '80', 'Liquid', 'No', '350', '4.3', '14', '29.74', '19.98'),
('4', '80', 'Gas', 'No', '175', '5.2', '17', '22.32', '15.00'),
('4', '80', 'Gas', 'No', '250', '5.2', '17', '22.32', '15.00'),
('4', '80', 'Gas', 'No', '350', '5.2', '17', '22.32', '15.00'),
('6', '40', 'Liquid', 'No', '175', '5.2', '17', '46.91', '31.52'),
('6', '40', 'Liquid', 'No', '250', '5.2', '17', '46.91', '31.52'),
('6', '40', 'Liquid', 'No', '350', '5.2', '17', '46.91', '31.52'),
('6', '40', 'Gas', 'No', '175', '6.4', '21', '28.26', '18.99'),
('6', '40', 'Gas', 'No', '250', '6.4', '21', '28.26', '18.99'),
('6', '40', 'Gas', 'No', '350', '6.4', '21', '28.26', '18.99'),
('6', '80', 'Liquid', 'No', '175', '5.2', '17', '59.38', '39.90'),
('6', '80', 'Liquid', 'No', '250', '5.2', '17', '59.38', '39.90'),
('6', '80', 'Liquid', 'No', '350', '5.2', '17', '59.38', '39.90'),
('6', '80', 'Gas', 'No', '175', '6.4', '21', '42.56', '28.60'),
('6', '80', 'Gas', 'No', '250', '6.4', '21', '42.56', '28.60'),
('6', '80', 'Gas', 'No', '350', '6.4', '21', '42.56', '28.60'),
('8', '40', 'Liquid', 'No', '175', '5.8', '19', '74.83', '50.29'),
('8', '40', 'Liquid', 'No', '250', '5.8', '19', '74.83', '50.29'),
('8', '40', 'Liquid', 'No', '350', '5.8', '19', '74.83', '50.29'),
('8', '40', 'Gas', 'No', '175', '7.3', '24', '42.55', '28.59'),
('8', '40', 'Gas', 'No', '250', '7.3', '24', '42.55', '28.59'),
('8', '40', 'Gas', 'No', '350', '7.3', '24', '42.55', '28.59'),
('8', '80', 'Liquid', 'No', '175', '5.8', '19', '94.11', '63.24'),
('8', '80', 'Liquid', 'No', '250', '5.8', '19', '94.11', '63.24'),
('8', '80', 'Liquid', 'No', '350', '5.8', '19', '94.11', '63.24'),
('8', '80', 'Gas', 'No', '175', '7.3', '24', '64.64', '43.44'),
('8', '80', 'Gas', 'No', '250', '7.3', '24', '64.64', '43.44'),
('8', '80', 'Gas', 'No', '350', '7.3', '24', '64.64', '43.44');
